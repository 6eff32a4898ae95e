/*
 * Turns XML text fetched from the network into weather, rain, earthquake, climate, sea-area and
 * image data. Each public method wraps the input in an XmlStructure, which parses it once into a
 * DOM document, then reads single string values out of it with XPath expressions. Paths are either
 * written inline or built by the private enums, which join a fixed root to an element name and,
 * for forecasts, add city, date and time-period predicates. Most methods check
 * XmlStructure.isValid first and return an empty object, empty list, empty string or null when the
 * input could not be parsed.
 */
package jp.co.telvonia.indonesian_weather.model;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/* ------------------------------------------------------------------------------
 * Parse Strings returned from the Internet and makes them into strings or
 * nice Object classes.
 * This uses Xpath engine, coming from Java bundles.
 * ------------------------------------------------------------------------------
 */
public class XmlParser {
    private static final String LOG_TAG = "XmlParser";


    /**
     * Scans the reports in document order and copies the fields of the first one whose icao_id
     * equals airportIcao into a new AirPortWeather. If none match, the object is returned exactly
     * as its constructor left it.
     */
    public static AirPortWeather parseAirport(String input, String airportIcao){
        XmlStructure xmlStructure = new XmlStructure(input);
        int report_size = 0;
        int count;
        AirPortWeather airportWeather = new AirPortWeather();
        try
        {
            // Any failure here is caught and leaves report_size at 0, so the loop below never
            // runs. This covers a missing or non-numeric count, and also unparsable input, where
            // xpath is still null. There is no isValid check in this method.
            report_size = Integer.parseInt(xmlStructure.fetchString("/observation/report_count"));
            Log.d(LOG_TAG, "report_count=" + report_size);
        }catch (ClassCastException ex)
        {
            ex.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        for (count = 0; count < report_size; count++){

            // XPath positions start at 1, so count 0 selects "/observation/report[1]/".
            String prefix = "/observation/report[" + (count + 1) + "]/";
            String icao_id = xmlStructure.fetchString(prefix + "icao_id");

            // icao_id is never null, because fetchString returns either the XPath string value or
            // "". The match is exact and case-sensitive.
            if (icao_id.equals(airportIcao)){
                airportWeather.setWeather(xmlStructure.fetchString(prefix + "weather"));
                // Temperature, dew point and pressure go through parseInt, so a missing or
                // non-numeric element is stored as -1 rather than failing the whole report.
                airportWeather.setTemparature(parseInt(xmlStructure.fetchString(prefix + "temp")));
                airportWeather.setDewPoint(parseInt(xmlStructure.fetchString(prefix + "dew_point")));
                airportWeather.setPressure(parseInt(xmlStructure.fetchString(prefix + "pressure")));
                airportWeather.setWindSpeed(xmlStructure.fetchString(prefix + "wind_speed"));
                airportWeather.setVisivility(xmlStructure.fetchString(prefix + "visibility"));
                airportWeather.setWindDirection(xmlStructure.fetchString(prefix + "wind_direction"));
                break;      // only the first matching report is used
            }
        }

        return airportWeather;

    }


    /**
     * Converts with Integer.parseInt and returns -1 on NumberFormatException. For example, "27"
     * gives 27, while "" (a missing element) or "27.5" gives -1 with a warning logged.
     */
    private static int parseInt(String numString){
        int num = -1;
        try {
            num = Integer.parseInt(numString);
        }catch(NumberFormatException ex) {
            Log.w(LOG_TAG, "Could not convert string to number. Original string=" + numString);
            ex.printStackTrace();
        }
        return num;
    }

    /**
     * Returns one TimePeriodWeather per TimePeriod, stored at that period's ordinal, for the given
     * city and date.
     */
    public static TimePeriodWeather[] parseTodaysWeather(String input, Date date, City city) {

        // One TimePeriodWeather per TimePeriod, indexed by ordinal
        TimePeriodWeather[] weathers = new TimePeriodWeather[TimePeriod.values().length];
        for(TimePeriod period : TimePeriod.values()){
            weathers[period.ordinal()] = new TimePeriodWeather(period);
        }

        XmlStructure xmlStru = new XmlStructure(input);
        // The array is filled before this check, so even unparsable input yields one entry for
        // every period rather than null slots.
        if(!xmlStru.isValid){
            return weathers;    // empty!
        }

        for(TimePeriod period : TimePeriod.values()){
            int index = period.ordinal();
            // Each attribute's full path is built by WeatherAttrs.getPath. A value absent for this
            // city, date or period comes back as "".
            String weatherStr         = xmlStru.fetchString(WeatherAttrs.WEATHER.getPath(city, date, period));
            String highTmpStr         = xmlStru.fetchString(WeatherAttrs.HIGH_TMP.getPath(city, date, period));
            String lowTmpStr          = xmlStru.fetchString(WeatherAttrs.LOW_TMP.getPath(city, date, period));
            String humidityStr        = xmlStru.fetchString(WeatherAttrs.HUMIDITY.getPath(city, date, period));
            String tempStr            = xmlStru.fetchString(WeatherAttrs.TMP.getPath(city, date, period));
            String windSpeedStr       = xmlStru.fetchString(WeatherAttrs.WIND_SPEED.getPath(city, date, period));
            String windDirectionStr   = xmlStru.fetchString(WeatherAttrs.WIND_DIRECTION.getPath(city, date, period));

            // The argument order differs from the fetch order above, because tempStr is passed
            // last. Any change must follow setValues' parameter order.
            weathers[index].setValues(
                    weatherStr,
                    highTmpStr,
                    lowTmpStr,
                    humidityStr,
                    windSpeedStr,
                    windDirectionStr,
                    tempStr

            );
        }

        return weathers;
    }

    /**
     * Reads the rain rows of the area whose kota attribute equals city. Rows come back in document
     * order, and the list is empty when the input is invalid or the count cannot be read.
     */
    public static ArrayList<DataHujan> parserHujan (String input,String city){
        XmlStructure xmlStru = new XmlStructure(input);
        ArrayList<DataHujan> dataHujan = new ArrayList<>();
        if(!xmlStru.isValid){
            return dataHujan;    // empty!
        }
        int report_size = 0;
        int count;
        try {
            // city is placed inside a double-quoted XPath predicate, so it must not itself contain
            // a double quote. An unreadable rowcount leaves report_size at 0.
            report_size = Integer.parseInt(xmlStru.fetchString("/xml/area[@kota=\"" + city + "\"]/rowcount"));
            Log.d(LOG_TAG, "report_count=" + report_size);
        }catch (ClassCastException ex){
            ex.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        for (count = 0; count < report_size; count++){
            // Row n (1-based) gives tanggal, value and keterangan. Any of these is "" when absent.
            String tanggal = xmlStru.fetchString("/xml/area[@kota=\"" + city + "\"]/row[" + (count+1) + "]/tanggal");
            String nilai = xmlStru.fetchString("/xml/area[@kota=\"" + city + "\"]/row[" + (count+1) + "]/value");
            String keterangan = xmlStru.fetchString("/xml/area[@kota=\"" + city + "\"]/row[" + (count+1) + "]/keterangan");
            dataHujan.add(new DataHujan(tanggal,nilai,keterangan));
        }
        return dataHujan;
    }

    /**
     * Always reads exactly three rows when the input parses. Rows missing from the document still
     * produce an HTH, filled with empty strings.
     */
    public static ArrayList<HTH> parserHTH (String input) {
        XmlStructure xmlStru = new XmlStructure(input);
        ArrayList<HTH> hth = new ArrayList<>();
        if(!xmlStru.isValid){
            return hth;    // empty!
        }
        int count;
        for (count = 0; count < 3; count++){
            String name = xmlStru.fetchString("/xml/row[" + (count+1) + "]/name");
            String gambar = xmlStru.fetchString("/xml/row[" + (count+1) + "]/imageRes");
            String pesan = xmlStru.fetchString("/xml/row[" + (count+1) + "]/pesan");
            hth.add(new HTH(name, gambar,pesan));
        }
        return hth;
    }

    /**
     * Only the first gempa element is read, through the EarthquakeElems paths.
     */
    public static Earthquake parseLatestEarthquake(String input) {
        Earthquake quake = new Earthquake();

        XmlStructure xmlStru = new XmlStructure(input);
        if(!xmlStru.isValid){
            return quake;   // empty
        }
        quake.setValues(
                xmlStru.fetchString(EarthquakeElems.DATE.getPath()),
                xmlStru.fetchString(EarthquakeElems.TIME.getPath()),
                xmlStru.fetchString(EarthquakeElems.MAGNITUDE.getPath()),
                xmlStru.fetchString(EarthquakeElems.DEPTH.getPath()),
                xmlStru.fetchString(EarthquakeElems.EPICENTER.getPath()),
                xmlStru.fetchString(EarthquakeElems.LNG_LAT.getPath())
        );

        return quake;
    }

    /**
     * Reads the summary text and publication date beneath the Summary root.
     */
    public static ClimateSummary parseClimateSummary(String input) {
        ClimateSummary summary = new ClimateSummary();

        XmlStructure xmlStru = new XmlStructure(input);
        if(!xmlStru.isValid){
            return summary;   // empty
        }
        summary.setValues(
                xmlStru.fetchString(ClimateElems.SUMMARY.getPath()),
                xmlStru.fetchString(ClimateElems.PUB_DATE.getPath())
        );

        return summary;
    }

    /**
     * Returns "" both for unparsable input and for a missing pesan element, so callers cannot tell
     * the two apart.
     */
    public static String parseWarning(String input) {
        XmlStructure xmlStru = new XmlStructure(input);

        String warning = "";

        if(xmlStru.isValid){
            warning = xmlStru.fetchString("/Warning_Sumut/isiWarning/pesan");
        }
        return warning;
    }

    public static String parserKet (String input){
        XmlStructure xmlStru = new XmlStructure(input);

        String warning = "";

        if(xmlStru.isValid){
            // Same contract as parseWarning, but reads the pesan element directly under the xml
            // root.
            warning = xmlStru.fetchString("/xml/pesan");
        }
        return warning;
    }

    /**
     * Returns null for unparsable input. Otherwise it returns eight strings whose positions are
     * fixed by this literal: weather, wind from, wind to, wind min, wind max, wave min, wave max,
     * then sea-area name.
     */
    public static String[] parseSelat(String input) {
        XmlStructure xmlStru = new XmlStructure(input);

        String[] perairan = null;

        if(xmlStru.isValid){
            perairan = new String[] {
                    xmlStru.fetchString(SelatElems.CUACA.getPath()),
                    xmlStru.fetchString(SelatElems.ANGIN_DARI.getPath()),
                    xmlStru.fetchString(SelatElems.ANGIN_KE.getPath()),
                    xmlStru.fetchString(SelatElems.ANGIN_MIN.getPath()),
                    xmlStru.fetchString(SelatElems.ANGIN_MAX.getPath()),
                    xmlStru.fetchString(SelatElems.GELOMBANG_MIN.getPath()),
                    xmlStru.fetchString(SelatElems.GELOMBANG_MAX.getPath()),
                    xmlStru.fetchString(SelatElems.NAME.getPath())
            };

        }
        return perairan;
    }

    /**
     * Returns null for unparsable input. Otherwise it returns image/message pairs for rows 1 to 3,
     * flattened as [image1, message1, image2, message2, image3, message3].
     */
    public static String[] parseHotspot(String input) {
        XmlStructure xmlStru = new XmlStructure(input);
        String[] hotspot = null;

        if(xmlStru.isValid){
            hotspot = new String[]{
                    xmlStru.fetchString("/xml/row[1]/imageRes"),
                    xmlStru.fetchString("/xml/row[1]/pesan"),
                    xmlStru.fetchString("/xml/row[2]/imageRes"),
                    xmlStru.fetchString("/xml/row[2]/pesan"),
                    xmlStru.fetchString("/xml/row[3]/imageRes"),
                    xmlStru.fetchString("/xml/row[3]/pesan")
            };
        }
        return hotspot;
    }

    /**
     * Returns null for unparsable input. Otherwise index 0 holds the image and index 1 the
     * message, and the remaining four slots stay null.
     */
    public static String[] parseBuletin(String input) {

        XmlStructure xmlStru = new XmlStructure(input);
        String[] buletin = null;

        if(xmlStru.isValid){
            buletin = new String[6];
            buletin[0] = xmlStru.fetchString("/Warning_Sumut/imageRes");
            buletin[1] = xmlStru.fetchString("/Warning_Sumut/pesan");
        }
        return buletin;
    }

    /**
     * Returns null for unparsable input. Otherwise it returns three image/message pairs in the
     * order of the ImageElements constants used here.
     */
    public static String[] parseImage(String input) {

        XmlStructure xmlStru = new XmlStructure(input);
        String[] image = null;

        if(xmlStru.isValid){
            image = new String[] {
                    xmlStru.fetchString(ImageElements.IMAGE_RES.getPath()),
                    xmlStru.fetchString(ImageElements.PESAN.getPath()),
                    xmlStru.fetchString(ImageElements.IMAGE_RES1.getPath()),
                    xmlStru.fetchString(ImageElements.PESANPRA1.getPath()),
                    xmlStru.fetchString(ImageElements.IMAGE_RES2.getPath()),
                    xmlStru.fetchString(ImageElements.PESANPRA2.getPath())
            };
        }
        return image;
    }

    /**
     * Holds one parsed document and its XPath evaluator. Both stay null unless parsing succeeded,
     * so callers must check isValid before calling fetchString.
     */
    private static class XmlStructure {
        XPath xpath             = null;
        Document document       = null;
        boolean isValid         = false;

        XmlStructure(String xml) {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            try {
                document          = dbFactory.newDocumentBuilder()
                        .parse(new ByteArrayInputStream(xml.getBytes()));
                xpath                   = XPathFactory.newInstance().newXPath();
                // Set last, so it is true only when both the document and the evaluator exist.
                isValid = true;
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the string value of the first node the expression selects, "" when nothing
         * matches, and "" when the expression is malformed.
         */
        String fetchString(String expression) {
            String str = "";
            try {
                str = xpath.evaluate(expression, document);
            } catch (XPathExpressionException e) {
                e.printStackTrace();
            }
            return str;
        }
    }



    /**
     * Element names directly under the xml root. getPath gives, for example, "/xml/imageRes1".
     */
    private enum ImageElements {
        IMAGE_RES("imageRes"),
        PESAN("pesan"),
        IMAGE_RES1("imageRes1"),
        PESANPRA1("pesanPra1"),
        IMAGE_RES2("imageRes2"),
        PESANPRA2("pesanPra2");


        String name;
        ImageElements(String name){
            this.name = name;
        }

        String getPath(){
            return "/xml/" + name;
        }
    }

    /**
     * Element names under /xml/item. For example, ANGIN_MAX resolves to
     * "/xml/item/angin_speed_max".
     */
    private enum SelatElems {
        CUACA("cuaca"),
        ANGIN_DARI("angin_from"),
        ANGIN_KE("angin_to"),
        ANGIN_MIN("angin_speed_min"),
        ANGIN_MAX("angin_speed_max"),
        GELOMBANG_MIN("gelombang_min"),
        GELOMBANG_MAX("gelombang_max"),
        NAME("nama_perairan");


        String name;
        SelatElems(String name){
            this.name = name;
        }

        String getPath(){
            return "/xml/item/" + name;
        }
    }

    /**
     * SUMMARY's name is itself a nested path, so it resolves to "/Summary/isiWarning/pesan".
     */
    private enum ClimateElems {
        PUB_DATE("pubDate"),
        SUMMARY("isiWarning/pesan");


        String name;
        ClimateElems(String name){
            this.name = name;
        }

        String getPath(){
            return "/Summary/" + name;
        }
    }

    /**
     * Paths into the first gempa element. LNG_LAT resolves to
     * "/Infogempa/gempa[1]/point/coordinates".
     */
    private enum EarthquakeElems {
        DATE("Tanggal"),
        TIME("Jam"),
        MAGNITUDE("Magnitude"),
        DEPTH("Kedalaman"),
        EPICENTER("Wilayah"),
        LNG_LAT("point/coordinates");


        String name;
        EarthquakeElems(String name){
            this.name = name;
        }

        String getPath(){
            return "/Infogempa/gempa[1]/" + name;
        }
    }

    /**
     * Each forecast parameter has an id, a unit attribute to select, and a flag marking values
     * given once per day rather than per period.
     */
    private enum WeatherAttrs {
        WEATHER("weather", "icon", false),
        HIGH_TMP("tmax", "C", true),
        LOW_TMP("tmin", "C", true),
        TMP("t", "C", false),
        HUMIDITY("hu", "%", false),
        WIND_SPEED("ws", "KPH", false),
        WIND_DIRECTION("wd", "CARD", false);

        String id;
        String unit;
        boolean isDaily;

        WeatherAttrs(String id, String unit, boolean isDaily){
            this.id = id;
            this.unit = unit;
            this.isDaily = isDaily;
        }

        String getPath(City city, Date date, TimePeriod period){
            String prefix = "/data/forecast/area[@description=\"" + city.getCityName()+ "\"]/";
            prefix += "parameter[@id=\"" + this.id + "\"]/";
            prefix += "timerange[@datetime=\"" + getDateTimeTag(date, period) + "\"]/";
            prefix += "value[@unit=\"" + unit + "\"]";


            return prefix;
        }

        String getDateTimeTag(Date date, TimePeriod period){
            // Daily attributes (tmax, tmin) ignore period and always use the EVENING tag. This
            // means every period receives the same daily high and low.
            return date.today8Digits() + (isDaily? TimePeriod.EVENING : period).getTag();
        }
    }

}

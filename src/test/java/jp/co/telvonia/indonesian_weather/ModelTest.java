/*
 * Unit tests of XmlParser and the model lookups on short inline XML strings, run under
 * Robolectric, covering what the results give for odd dates, unknown codes, missing or extra
 * elements and input that isn't the expected XML.
 */
package jp.co.telvonia.indonesian_weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import jp.co.telvonia.indonesian_weather.model.AirPortWeather;
import jp.co.telvonia.indonesian_weather.model.ClimateSummary;
import jp.co.telvonia.indonesian_weather.model.Earthquake;
import jp.co.telvonia.indonesian_weather.model.Language;
import jp.co.telvonia.indonesian_weather.model.Weather;
import jp.co.telvonia.indonesian_weather.model.WindDirection;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    /**
     * Only the pubDate varies between cases; the warning message is fixed.
     */
    private static ClimateSummary summary(String date) {
        return XmlParser.parseClimateSummary("<Summary><pubDate>" + date + "</pubDate>"
                + "<isiWarning><pesan>Curah hujan di atas normal</pesan></isiWarning></Summary>");
    }

    @Test
    public void climateSummaryGivesTextMonthAndYear() {
        ClimateSummary summary = summary("05/03/2021 00:00 WIB");
        assertEquals("Curah hujan di atas normal", summary.getSummary());
        // The date is read day first, so 05/03/2021 gives March, not May.
        assertEquals("Maret 2021", summary.getMonthAndYear(Language.INDONESIAN));
        assertEquals("March 2021", summary.getMonthAndYear(Language.ENGLISH));
        // A date in another pattern gives an empty string.
        assertEquals("", summary("2021-03-05").getMonthAndYear(Language.ENGLISH));
        // Month 13 leaves only the year, "2021".
        assertEquals("2021", summary("05/13/2021 00:00 WIB").getMonthAndYear(Language.ENGLISH));
    }

    @Test
    public void weatherCodesOutsideTheTableAreUnknown() {
        assertEquals(Weather.PARTLY_CLOUDY, Weather.fromWeatherCode("102"));
        assertEquals(Weather.UNKNOWN, Weather.fromWeatherCode("3"));
        assertEquals(Weather.UNKNOWN, Weather.fromWeatherCode(""));
        // Lowercase "ne" and null both give UNKNOWN instead of failing.
        assertEquals(WindDirection.UNKNOWN, WindDirection.fromString("ne"));
        assertEquals(WindDirection.UNKNOWN, WindDirection.fromString(null));
    }

    @Test
    public void earthquakePointIsLongitudeThenLatitude() {
        Earthquake quake = XmlParser.parseLatestEarthquake("<Infogempa><gempa><Tanggal>1-Jan-26</Tanggal>"
                + "<Jam>01:00 WIB</Jam><Magnitude>4.0 SR</Magnitude><Kedalaman>7 Km</Kedalaman>"
                + "<point><coordinates>98.5,2.5</coordinates></point></gempa></Infogempa>");
        // Coordinates are longitude then latitude: "98.5,2.5" gives latitude 2.5 and longitude
        // 98.5.
        assertEquals(2.5, quake.getLat(), 0);
        assertEquals(98.5, quake.getLng(), 0);
        Earthquake empty = XmlParser.parseLatestEarthquake("<Infogempa><gempa><point><coordinates>1,2,3"
                + "</coordinates></point></gempa></Infogempa>");
        // Three numbers are rejected: latitude stays 0.0, and the missing date and time give an
        // empty string.
        assertEquals(0.0, empty.getLat(), 0);
        assertEquals("", empty.getDatetime());
    }

    @Test
    public void airportWithoutItsReportStaysEmpty() {
        AirPortWeather weather = XmlParser.parseAirport("<observation><report_count>1</report_count>"
                + "<report><icao_id>WIMM</icao_id><temp>x</temp></report></observation>", "WIMM");
        // A temperature that isn't a number gives -1.
        assertEquals(-1, weather.getTemparature());
        weather = XmlParser.parseAirport("<observation><report_count>1</report_count>"
                + "<report><icao_id>WIMM</icao_id><weather>Cerah</weather></report></observation>", "WIMN");
        // The only report is for WIMM while WIMN is asked for, so its text fields stay empty.
        assertEquals("", weather.getWeather());
        assertEquals("", weather.getWindDirection());
    }

    @Test
    public void brokenFeedsGiveNothing() {
        // HTML, a plain "Not Found" text, an empty string and a feed without the city give empty,
        // null or no results rather than throwing.
        assertEquals("", XmlParser.parseWarning("<html>"));
        assertNull(XmlParser.parseSelat("Not Found"));
        assertNull(XmlParser.parseImage(""));
        assertEquals(0, XmlParser.parserHujan("<xml/>", "Medan").size());
    }
}

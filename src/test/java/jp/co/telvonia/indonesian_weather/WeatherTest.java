/*
 * Drives the city forecast for Medan from the home screen against a generated two-day feed and
 * checks the four period columns of the today and tomorrow tabs, with Indonesian and with English
 * resources. serveForecast writes the feed where the app requests it, starts FeedServer on it and
 * sets the feed server property, so it must run before the activity is launched; openMedan does
 * both, checks the labels on the way and waits until both tabs show content.
 */
package jp.co.telvonia.indonesian_weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import feedserver.FeedServer;
import jp.co.telvonia.indonesian_weather.model.City;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.Date;
import jp.co.telvonia.indonesian_weather.model.Language;
import jp.co.telvonia.indonesian_weather.ui.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.Config;

/**
 * Indonesian resources by default; the English test overrides this with its own qualifier.
 */
@Config(qualifiers = "in")
public class WeatherTest extends AppTest {
    /**
     * Hour suffixes for the four periods, appended to each day's date to form a timerange
     * datetime; index p also picks COLUMNS[p].
     */
    private static final String[] TAGS = {"0000", "0600", "1200", "1800"};
    private static final int[] COLUMNS = {R.id.weather_morning, R.id.weather_afternoon,
            R.id.weather_evening, R.id.weather_night};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A forecast feed for Medan: per day, the four periods' weather codes and wind directions. */
    private FeedServer serveForecast(String[][] codes, String[][] winds) throws Exception {
        StringBuilder xml = new StringBuilder("<data><forecast><area description=\"Medan\">");
        // Each pair is a parameter id and its value unit.
        String[][] parameters = {{"weather", "icon"}, {"t", "C"}, {"hu", "%"}, {"ws", "KPH"}, {"wd", "CARD"}};
        for (String[] parameter : parameters) {
            xml.append("<parameter id=\"").append(parameter[0]).append("\">");
            for (int day = 0; day < 2; day++) {
                for (int p = 0; p < 4; p++) {
                    // Weather and wind come from the arrays; wind speed is (10 + p).6; temperature
                    // and humidity are 20 + 10 × day + p, so tomorrow's night gives 33 and today's
                    // evening 22.
                    String value = parameter[0].equals("weather") ? codes[day][p]
                            : parameter[0].equals("wd") ? winds[day][p]
                            : parameter[0].equals("ws") ? (10 + p) + ".6" : "" + (20 + 10 * day + p);
                    xml.append("<timerange datetime=\"").append(Date.today(day).today8Digits()).append(TAGS[p])
                            .append("\"><value unit=\"").append(parameter[1]).append("\">").append(value)
                            .append("</value></timerange>");
                }
            }
            xml.append("</parameter>");
        }
        // Written under the served folder at this path, because the server answers a request with
        // the file at its path.
        File feed = new File(folder.getRoot(), "datamkg/MEWS/DigitalForecast/DigitalForecast-SumateraUtara.xml");
        feed.getParentFile().mkdirs();
        Files.write(feed.toPath(), xml.append("</area></forecast></data>").toString().getBytes("UTF-8"));
        // Port 0 takes a free port, read back through getAddress.
        FeedServer server = new FeedServer(folder.getRoot(), 0);
        System.setProperty(DownloadTask.FEED_SERVER_PROPERTY, server.getAddress());
        return server;
    }

    private static String column(View tab, int period, int id) {
        // Finds the period's column first, since each column holds views with the same ids.
        return text(tab.findViewById(COLUMNS[period]), id);
    }

    private static int icon(View tab, int period, int id) {
        ImageView image = tab.findViewById(COLUMNS[period]).findViewById(id);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Home, Weather, city forecast, Medan: the two tabs' views once both have loaded. */
    private View[] openMedan(String... labels) throws Exception {
        // Today's codes 100, 103, 101 and 95 and tomorrow's 60, 61, 63 and 80; the wind "x"
        // tomorrow evening is not a direction.
        FeedServer server = serveForecast(new String[][]{{"100", "103", "101", "95"}, {"60", "61", "63", "80"}},
                new String[][]{{"N", "NE", "S", "W"}, {"SSW", "E", "x", "NNW"}});
        Activity home = launch(HomeActivity.class);
        ListView rows = home.findViewById(R.id.home_listview);
        assertEquals(labels[0], text(rows.getAdapter().getView(0, null, rows), R.id.row_text));
        // Row 0 of the home list, then row 0 of the weather list, opens the city list.
        Activity cities = tap(tap(home, R.id.home_listview, 0), R.id.weather_listview, 0);
        assertEquals(labels[1], ((AppCompatActivity) cities).getSupportActionBar().getTitle());
        assertEquals(City.values().length, ((ListView) cities.findViewById(R.id.city_list)).getAdapter().getCount());
        // The city list's rows follow City's order, so Medan's ordinal is its row.
        AppCompatActivity tabs = (AppCompatActivity) tap(cities, R.id.city_list, City.MEDAN.ordinal());
        assertEquals(labels[2], tabs.getSupportActionBar().getTitle());
        assertEquals(labels[3], ((TabLayout) tabs.findViewById(R.id.tabsclim)).getTabAt(1).getText());

        List<Fragment> fragments = tabs.getSupportFragmentManager().getFragments();
        final View today = fragments.get(0).getView();
        final View tomorrow = fragments.get(1).getView();
        // Both tabs must show content before their views are read.
        waitUntil(() -> today.findViewById(R.id.weather_content_view).getVisibility() == View.VISIBLE
                && tomorrow.findViewById(R.id.weather_content_view).getVisibility() == View.VISIBLE);
        server.stop();
        return new View[]{today, tomorrow};
    }

    @Test
    public void cityForecastShowsTodayAndTomorrow() throws Exception {
        View[] tabs = openMedan("Cuaca", "Prakiraan Cuaca Kota", "Prakiraan Cuaca", "Besok");
        View today = tabs[0];
        View tomorrow = tabs[1];
        assertEquals("Medan", text(today, R.id.name_of_city));
        assertEquals(new SimpleDateFormat("EEEE", new Locale("in")).format(new java.util.Date()),
                text(today, R.id.day_of_the_week));
        // Tomorrow's tab shows tomorrow's date, formatted by Date itself for Indonesian.
        assertEquals(Date.today(1).monthAndDate(Language.INDONESIAN), text(tomorrow, R.id.date));
        assertEquals("Cerah", column(today, 0, R.id.tag_line));
        assertEquals(R.drawable.weathericon_01_clear_skies_day, icon(today, 0, R.id.weather_image));
        // Code 101 in the evening column gets the night variant of the partly cloudy icon.
        assertEquals(R.drawable.weathericon_02_partly_cloudy_night, icon(today, 2, R.id.weather_image));
        assertEquals("22", column(today, 2, R.id.tmp));
        assertEquals("21", column(today, 1, R.id.humidity));
        // The feed's 10.6 is shown rounded, as 11.
        assertEquals("11", column(today, 0, R.id.wind_speed));
        assertEquals("N", column(today, 0, R.id.wind_direction));
        assertEquals(R.drawable.icon_direction_n, icon(today, 0, R.id.wind_direction_image));
        assertEquals(R.drawable.icon_direction_s, icon(today, 2, R.id.wind_direction_image));

        assertEquals("Hujan Lebat", column(tomorrow, 2, R.id.tag_line));
        // 20 + 10 × 1 + 3 for tomorrow's night.
        assertEquals("33", column(tomorrow, 3, R.id.tmp));
        assertEquals("SSW", column(tomorrow, 0, R.id.wind_direction));
        // The unknown wind "x" gives empty text.
        assertEquals("", column(tomorrow, 2, R.id.wind_direction));
    }

    @Test
    @Config(qualifiers = "en")
    public void englishDeviceShowsEnglishNames() throws Exception {
        View today = openMedan("Weather", "City Weather Forecast", "Weather Forecast", "Tomorrow")[0];
        java.util.Date now = new java.util.Date();
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(now), text(today, R.id.day_of_the_week));
        // Today's date as the day and the full month name in English.
        assertEquals(new SimpleDateFormat("d MMMM", Locale.ENGLISH).format(now), text(today, R.id.date));
        assertEquals("Clear Skies", column(today, 0, R.id.tag_line));
        // Code 95 in the night column.
        assertEquals("Severe Thunderstorm", column(today, 3, R.id.tag_line));
    }
}

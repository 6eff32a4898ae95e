/*
 * Drives the airport screens from WeatherOption and checks each airport's report against the
 * served feed, then Kualanamu's report field by field and the single notification the reports
 * leave behind. Two lookups of AirPortActivity are checked for words they don't know, and the
 * aerodrome row for its text.
 */
package jp.co.telvonia.indonesian_weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ImageView;

import jp.co.telvonia.indonesian_weather.model.AirPort;
import jp.co.telvonia.indonesian_weather.ui.AirPortActivity;
import jp.co.telvonia.indonesian_weather.ui.WeatherOption;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FlightTest extends AppTest {

    /**
     * Gives the drawable resource id an ImageView's image was created from, read through
     * Robolectric's shadow, so icons compare as R.drawable ids.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachAirportShowsItsOwnReportAndPostsTheNotification() throws Exception {
        Activity airports = tap(tap(launch(WeatherOption.class), R.id.weather_listview, 1), R.id.airport_listview, 0);
        // Indexed by AirPort ordinal, so it must follow the enum's declaration order with one
        // entry per constant, or the loop runs past its end.
        String[] weathers = {"Berawan", "Hujan ringan", "Cerah", "Udara kabur", "Guntur dan hujan"};
        for (AirPort airport : AirPort.values()) {
            // Each airport is opened from the same list, with its ordinal as the row position.
            Activity report = tap(airports, R.id.airport_opt, airport.ordinal());
            assertEquals(airport.getAirportName(), text(report, R.id.jdulAirport));
            assertEquals(weathers[airport.ordinal()], loaded(report, R.id.weather));
        }
        Activity kualanamu = tap(airports, R.id.airport_opt, AirPort.KUALA_NAMU.ordinal());
        loaded(kualanamu, R.id.weather);
        assertEquals("31", text(kualanamu, R.id.temparature));
        assertEquals("24", text(kualanamu, R.id.dewPoint));
        assertEquals("1009", text(kualanamu, R.id.pressure));
        // Speed and unit sit on two lines of one text view.
        assertEquals("11\nkm/jam", text(kualanamu, R.id.windSpeed));
        assertEquals("Barat Daya", text(kualanamu, R.id.windDirection));
        assertEquals("8 km", text(kualanamu, R.id.visivility));
        assertEquals(R.drawable.weathericon_04_mostly_cloudy_day, icon(kualanamu, R.id.weatherIcon));
        assertEquals(R.drawable.icon_direction_sw, icon(kualanamu, R.id.icon_WindDirection_Airport));
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // After six reports in all, five in the loop and Kualanamu again, exactly one notification
        // must exist.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void unknownWeatherAndWindShowNoIcon() {
        // Created with new and never launched, so only the two lookup methods run, outside any
        // lifecycle.
        AirPortActivity screen = new AirPortActivity();
        // Words the lookups don't map give android.R.color.transparent in place of a drawable id,
        // for weather and wind alike.
        assertEquals(android.R.color.transparent, screen.imgWeather("Salju"));
        assertEquals(android.R.color.transparent, screen.windDirection("utara"));
    }

    @Test
    public void aerodromeShowsItsTextAsHtml() throws Exception {
        Activity aerodrome = tap(tap(launch(WeatherOption.class), R.id.weather_listview, 1), R.id.airport_listview, 1);
        // Row 1 of the airport list, where row 0 opens the airports; only the start of the
        // converted text is compared.
        assertTrue(loaded(aerodrome, R.id.textAed).startsWith("Aerodrome Kualanamu: angin 270/10 kt"));
    }
}

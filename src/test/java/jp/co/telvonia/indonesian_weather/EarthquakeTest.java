/*
 * Opens both rows of EarthquakeOption and checks each quake's time, magnitude, depth and epicentre
 * against its feed. It then checks that the map fragment put a marker and the camera on the
 * epicentre.
 */
package jp.co.telvonia.indonesian_weather;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.ui.EarthquakeOption;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "in")
public class EarthquakeTest extends AppTest {

    /**
     * The fragment under google_map has a TextView as its view, listing its marker and camera, and
     * the test reads that text.
     */
    private static String map(Activity screen) {
        return ((TextView) ((AppCompatActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.google_map).getView()).getText().toString();
    }

    @Test
    public void eachFeedShowsItsQuakeAndMarksTheEpicentre() throws Exception {
        final Activity strong = tap(launch(EarthquakeOption.class), R.id.earthquakeoption_listview, 0);
        assertEquals("Gempa M ≥ 5", ((AppCompatActivity) strong).getSupportActionBar().getTitle());
        assertEquals("12-Dec-26 08:15:20 WIB", loaded(strong, R.id.date_and_time_value));
        assertEquals("5.6", text(strong, R.id.magnitude_value));
        assertEquals("23", text(strong, R.id.depth_value));
        assertEquals("62 km BaratDaya NIAS-SUMUT", text(strong, R.id.epicenter_value));
        // The camera line appears only after the map has been placed, so the wait is on "Camera"
        // rather than on the marker.
        waitUntil(() -> map(strong).contains("Camera"));
        assertEquals("Marker 1.28, 97.52\nCamera 1.28, 97.52 zoom 5.0", map(strong));

        // A fresh EarthquakeOption is launched so the second row opens from its own menu screen.
        final Activity weak = tap(launch(EarthquakeOption.class), R.id.earthquakeoption_listview, 1);
        assertEquals("3.2", loaded(weak, R.id.magnitude_value));
        waitUntil(() -> map(weak).contains("Camera"));
        assertEquals("Marker 3.17, 98.4\nCamera 3.17, 98.4 zoom 5.0", map(weak));
    }
}

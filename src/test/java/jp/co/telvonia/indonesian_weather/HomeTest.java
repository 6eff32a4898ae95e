package jp.co.telvonia.indonesian_weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class HomeTest extends AppTest {

    @Test
    @Config(qualifiers = "in")
    public void showsFiveRowsAndTheWarningAsHtml() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        ListView rows = home.findViewById(R.id.home_listview);
        String[] labels = {"Cuaca", "Iklim", "Gempa Bumi", "Gunung Sinabung", "Danau Toba"};
        assertEquals(labels.length, rows.getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.row_text)).getText().toString());
        }
        assertTrue(loaded(home, R.id.warning_info).startsWith("Peringatan Dini Hujan lebat"));
        Spanned warning = (Spanned) ((TextView) home.findViewById(R.id.warning_info)).getText();
        assertTrue(warning.getSpans(0, warning.length(), StyleSpan.class).length > 0);
        assertEquals(View.GONE, home.findViewById(R.id.progress).getVisibility());
    }
}

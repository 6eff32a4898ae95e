/*
 * Checks the home screen with Indonesian resources: its five rows, the early warning rendered from
 * HTML, the Sinabung tabs, the Lake Toba stations and how the screen ends when feed downloads
 * fail. Failure cases set the feed server address as a system property before each launch, then
 * wait for the progress view to disappear and expect an empty warning.
 */
package jp.co.telvonia.indonesian_weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.List;

import feedserver.FeedServer;

import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.ui.HomeActivity;
import jp.co.telvonia.indonesian_weather.ui.Pra_Sinabung;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The "in" qualifier selects Indonesian resources for every test here, so labels and titles are
 * compared in Indonesian.
 */
@Config(qualifiers = "in")
public class HomeTest extends AppTest {

    /**
     * JUnit gives each test a new empty folder and deletes it afterwards; here it is served so
     * that every request misses.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsFiveRowsAndTheWarningAsHtml() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        ListView rows = home.findViewById(R.id.home_listview);
        String[] labels = {"Cuaca", "Iklim", "Gempa Bumi", "Gunung Sinabung", "Danau Toba"};
        assertEquals(labels.length, rows.getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.row_text)).getText().toString());
        }
        assertTrue(loaded(home, R.id.warning_info).startsWith("Peringatan Dini Hujan lebat"));
        Spanned warning = (Spanned) ((TextView) home.findViewById(R.id.warning_info)).getText();
        // At least one StyleSpan shows the warning was converted from HTML markup rather than
        // shown as raw text.
        assertTrue(warning.getSpans(0, warning.length(), StyleSpan.class).length > 0);
        // The progress view is gone once the warning has loaded.
        assertEquals(View.GONE, home.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void sinabungTabsShowStatusAndForecast() throws Exception {
        AppCompatActivity tabs = (AppCompatActivity) tap(launch(HomeActivity.class), R.id.home_listview, 3);
        assertEquals("Gunung Sinabung", tabs.getSupportActionBar().getTitle());
        List<Fragment> fragments = tabs.getSupportFragmentManager().getFragments();
        final TextView status = fragments.get(0).getView().findViewById(R.id.textSinabung);
        final ImageView forecast = fragments.get(1).getView().findViewById(R.id.imgGlidePraSinabung);
        // Both tabs must have filled before the checks: the status text and the forecast image.
        waitUntil(() -> status.getText().length() > 0 && forecast.getDrawable() != null);
        assertTrue(status.getText().toString().startsWith("Status Level III (Siaga)"));
        assertEquals("Prakiraan Sinabung", ((TabLayout) tabs.findViewById(R.id.tabsclim)).getTabAt(1).getText());
        // A forecast that arrives after the screen is left is dropped.
        Pra_Sinabung tab = (Pra_Sinabung) fragments.get(1);
        // Ends the Sinabung screen before the late forecast is handed to its tab; with no
        // assertion after, the test fails only if onLoad throws.
        sLastLaunched.pause().stop().destroy();
        tab.onLoad(feed("xml/prasinabung.xml"));
    }

    @Test
    public void lakeTobaStationsOpenTheirPages() {
        Activity stations = tap(launch(HomeActivity.class), R.id.home_listview, 4);
        // Seven stations; row 6, the last, is opened next.
        assertEquals(7, ((ListView) stations.findViewById(R.id.aquatic_listview)).getAdapter().getCount());
        Activity tigaras = tap(stations, R.id.aquatic_listview, 6);
        WebView page = tigaras.findViewById(R.id.webView);
        assertEquals("http://203.0.113.10/aws-new/monitoring/3000000026", shadowOf(page).getLastLoadedUrl());
        // The wait dialog of a page still loading closes with the screen.
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        // The latest dialog is taken to be the one the page start opened.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        sLastLaunched.pause().stop().destroy();
        assertFalse(wait.isShowing());
    }

    /** Points the feeds at the address and waits for the home screen to give up. */
    private static void assertWarningFails(String feedServer) throws Exception {
        // Set before launch so the screen's downloads use it; a system property stays set for
        // every later launch in this JVM.
        System.setProperty(DownloadTask.FEED_SERVER_PROPERTY, feedServer);
        final HomeActivity home = launch(HomeActivity.class);
        waitUntil(() -> home.findViewById(R.id.progress).getVisibility() == View.GONE);
        // Giving up leaves the warning empty.
        assertEquals("", text(home, R.id.warning_info));
    }

    @Test
    public void failedDownloadsHideTheProgress() throws Exception {
        // Serves the empty folder on a free port, so each feed request gets a 404.
        FeedServer empty = new FeedServer(folder.getRoot(), 0);
        assertWarningFails(empty.getAddress());
        empty.stop();
        // Binds a free port and closes it at once, leaving a local port that most likely has no
        // listener, so connections are refused.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        assertWarningFails("http://127.0.0.1:" + socket.getLocalPort());
        // Not a URL at all.
        assertWarningFails("no address");
    }
}

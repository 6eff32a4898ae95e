/*
 * Opens each of the seven bottom sheet rows from the home screen under Indonesian resources and
 * checks what each screen shows once its feed arrives from AppTest's server. Tests of failing and
 * late feeds check that the screens recover or ignore the result. Rows are chosen by position, so
 * these indexes follow the WeatherRow declaration order.
 */
package jp.co.telvonia.indonesian_weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import jp.co.telvonia.indonesian_weather.model.Date;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.Language;
import jp.co.telvonia.indonesian_weather.ui.BottomSheetFragment;
import jp.co.telvonia.indonesian_weather.ui.HomeActivity;
import jp.co.telvonia.indonesian_weather.ui.ViewGambar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The "in" qualifier selects Indonesian strings, so titles and toasts compare against Indonesian
 * text.
 */
@Config(qualifiers = "in")
public class BottomSheetTest extends AppTest {

    /** Opens the bottom-sheet menu from the home screen and taps its row. */
    private static AppCompatActivity open(int row) {
        AppCompatActivity home = launch(HomeActivity.class);
        // The click shows the menu fragment under the tag "Modal", and idling lets that
        // transaction run before the lookup.
        home.findViewById(R.id.layoutFragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetFragment menu = (BottomSheetFragment) home.getSupportFragmentManager().findFragmentByTag("Modal");
        ListView list = (ListView) menu.getView();
        assertEquals(7, list.getAdapter().getCount());
        // performItemClick only records the intent, and startNext launches it.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return (AppCompatActivity) startNext();
    }

    private static void assertImageWithCaption(int row, String title, String caption) throws Exception {
        final AppCompatActivity screen = open(row);
        assertEquals(title, screen.getSupportActionBar().getTitle());
        // The image screens show the current month and year, built the same way as the expected
        // value.
        assertEquals(Date.today(0).monthAndYear(Language.INDONESIAN), text(screen, R.id.date_lake));
        assertEquals(caption, loaded(screen, R.id.textKet));
        // The caption comes from the feed first and the image loads afterwards through Glide, so
        // each is waited for on its own.
        waitUntil(() -> ((ImageView) screen.findViewById(R.id.imgGlideClim)).getDrawable() != null);
    }

    @Test
    public void climateBulletinShowsTheMapAndOpensThePdf() throws Exception {
        final Activity bulletin = open(0);
        waitUntil(() -> ((ImageView) bulletin.findViewById(R.id.map_pic)).getDrawable() != null);
        assertEquals(Date.today(0).monthAndYear(Language.INDONESIAN), text(bulletin, R.id.month_and_year));
        bulletin.findViewById(R.id.btn_download_pdf).performClick();
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The PDF address carries the redirected host, which shows that the feed address's scheme,
        // host and port were replaced.
        assertEquals(FEEDS + "/files/buletin.pdf", pdf.getDataString());
    }

    @Test
    public void climateBulletinThatFailsHidesTheProgressAndOpensNoPdf() throws Exception {
        // "no address" is not a URL, so new URL throws MalformedURLException, redirect returns
        // null and the download reports onError. AppTest resets the property before each test.
        System.setProperty(DownloadTask.FEED_SERVER_PROPERTY, "no address");
        final Activity bulletin = open(0);
        bulletin.findViewById(R.id.btn_download_pdf).performClick();
        waitUntil(() -> bulletin.findViewById(R.id.progress).getVisibility() == View.GONE);
        // A second click after the failure must start no viewer, so the empty result leaves no PDF
        // address behind.
        bulletin.findViewById(R.id.btn_download_pdf).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void airQualityHasNoPm10DataAndItsHotspotLoadsNothing() throws Exception {
        Activity airQuality = open(1);
        ListView list = airQuality.findViewById(R.id.airqualitioption_listview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The PM10 row only shows this toast and starts nothing.
        assertEquals("Data Belum Tersedia", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppCompatActivity hotspot = (AppCompatActivity) tap(airQuality, R.id.airqualitioption_listview, 1);
        assertEquals("Titik Panas", hotspot.getSupportActionBar().getTitle());
        assertEquals(Date.today(0).monthAndYear(Language.INDONESIAN), text(hotspot, R.id.date_lake));
        // A fixed wait is used here because the expected result is that nothing appears, which
        // waitUntil cannot detect.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(hotspot, R.id.textKet));
    }

    @Test
    public void malaccaStraitShowsWeatherWindWavesAndConditions() throws Exception {
        Activity strait = open(2);
        // Waiting on the weather field is enough, because the other fields below are read as
        // filled by the same load.
        assertEquals("Hujan Ringan", loaded(strait, R.id.txtcuaca));
        // Direction range and speed share one view on two lines.
        assertEquals("Barat - Utara\n5 - 15 knots", text(strait, R.id.txtangin));
        assertEquals("0.5 - 1.25 m", text(strait, R.id.txtgelombang));
        assertEquals("Selat Malaka bagian utara: waspada gelombang.", text(strait, R.id.txtKondisi));
    }

    @Test
    public void seaServiceAreasShowTheThreeAreas() throws Exception {
        Activity areas = open(3);
        String[] names = {"A.06 Selat Malaka bagian tengah", "A.07 Perairan Sibolga - Kepulauan Nias",
                "A.08 Samudera Hindia barat Nias"};
        int[] placeholders = {R.id.placeholder1, R.id.placeholder2, R.id.placeholder3};
        // The three placeholders fill separately, so each one is waited for before its name is
        // compared.
        for (int i = 0; i < 3; i++) {
            final Activity area = areas;
            final int id = placeholders[i];
            waitUntil(() -> text(area.findViewById(id), R.id.txtNamePerairan).length() > 0);
            assertEquals(names[i], text(areas.findViewById(id), R.id.txtNamePerairan));
        }
        assertEquals("Berawan", text(areas.findViewById(R.id.placeholder1), R.id.txtcuaca));
        assertEquals("Barat Daya - Barat\n8 - 20 knots", text(areas.findViewById(R.id.placeholder2), R.id.txtangin));
        assertEquals("2.5 - 4.0 m", text(areas.findViewById(R.id.placeholder3), R.id.txtgelombang));
    }

    @Test
    public void imageRowsShowTheirImageAndCaption() throws Exception {
        assertImageWithCaption(4, "Citra Danau Toba", "Danau Toba citra satelit terbaru.");
        assertImageWithCaption(5, "Petir", "Petir sambaran 24 jam terakhir.");
        assertImageWithCaption(6, "Prakiraan Sinabung", "Prakiraan sebaran abu Sinabung.");
        // A feed that arrives after the screen is left is dropped.
        ViewGambar sinabung = (ViewGambar) sLastLaunched.get();
        sLastLaunched.pause().stop().destroy();
        // feed reads the same file the server would send.
        sinabung.onLoad(feed("xml/prasinabung.xml"));
    }
}

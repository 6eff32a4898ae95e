/*
 * Opens ClimateOption rows and checks their tab screens, the HTH list and the monthly rain table
 * against the sample feeds under Indonesian resources. The tab checks page through three
 * MonthlyRainForecast tabs and collect each tab's title and loaded caption. Lifecycle steps
 * through sLastLaunched cover a feed that arrives after the screen is gone and a screen that
 * downloads again when it comes back.
 */
package jp.co.telvonia.indonesian_weather;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.model.City;
import jp.co.telvonia.indonesian_weather.model.Date;
import jp.co.telvonia.indonesian_weather.model.Language;
import jp.co.telvonia.indonesian_weather.ui.ClimateOption;
import jp.co.telvonia.indonesian_weather.ui.MonthlyRainForecast;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The Indonesian qualifier makes titles, dates and captions come out in Indonesian.
 */
@Config(qualifiers = "in")
public class ClimateTest extends AppTest {

    /** Opens a climate row's tabs and gives, per tab, its title and its caption once loaded. */
    private static String[] tabs(int row) throws Exception {
        AppCompatActivity screen = (AppCompatActivity) tap(launch(ClimateOption.class), R.id.climateoption_listview, row);
        TabLayout tabLayout = screen.findViewById(R.id.tabsclim);
        ViewPager pager = screen.findViewById(R.id.viewpagerClima);
        // Tab i's title goes to 2i and its caption to 2i+1: the third tab's caption is at index 5.
        String[] shown = new String[6];
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            // This relies on the fragment manager listing the pages in pager order.
            final Fragment tab = screen.getSupportFragmentManager().getFragments().get(i);
            waitUntil(() -> tab.getView() != null
                    && ((TextView) tab.getView().findViewById(R.id.textKet)).getText().length() > 0);
            assertEquals(MonthlyRainForecast.class, tab.getClass());
            shown[2 * i] = tabLayout.getTabAt(i).getText().toString();
            shown[2 * i + 1] = ((TextView) tab.getView().findViewById(R.id.textKet)).getText().toString();
        }
        return shown;
    }

    @Test
    public void monthlyForecastTabsCountForwardWithTheirOwnPair() throws Exception {
        Date date = Date.today(0);
        // The monthly tabs count forward from the current month by 0, 1 and 2.
        assertArrayEquals(new String[]{date.monthAndDateTab(Language.INDONESIAN, 0), "Hujan bulan ini",
                date.monthAndDateTab(Language.INDONESIAN, 1), "Hujan bulan depan",
                date.monthAndDateTab(Language.INDONESIAN, 2), "Hujan dua bulan lagi"}, tabs(0));
    }

    @Test
    public void floodPotentialShowsItsOwnFeed() throws Exception {
        // Index 5 is the third tab's caption, read from the flood feed rather than the rain feed.
        assertEquals("Potensi banjir dua bulan lagi", tabs(1)[5]);
        // A feed that arrives after the screen is left is dropped.
        MonthlyRainForecast tab = (MonthlyRainForecast)
                ((AppCompatActivity) sLastLaunched.get()).getSupportFragmentManager().getFragments().get(0);
        sLastLaunched.pause().stop().destroy();
        // The first tab gets a feed after its activity is destroyed, and the test passes if
        // nothing throws.
        tab.onLoad(feed("xml/rawanbanjir.xml"));
    }

    @Test
    public void hotspotTabsCountBackAndReadTheRows() throws Exception {
        Date date = Date.today(0);
        // The hotspot tabs count back by 0, -1 and -2 days.
        assertArrayEquals(new String[]{date.monthAndDateTabBack(Language.INDONESIAN, 0), "Titik panas hari ini",
                date.monthAndDateTabBack(Language.INDONESIAN, -1), "Titik panas kemarin",
                date.monthAndDateTabBack(Language.INDONESIAN, -2), "Titik panas dua hari lalu"}, tabs(3));
    }

    @Test
    public void hthMonitoringListsTheFeedAndOpensARow() throws Exception {
        final Activity hth = tap(launch(ClimateOption.class), R.id.climateoption_listview, 2);
        final ListView list = hth.findViewById(R.id.climatemonitoring_listview);
        // The adapter is set only once the HTH feed has loaded, so its presence marks the end of
        // the download.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        AppCompatActivity view = (AppCompatActivity) tap(hth, R.id.climatemonitoring_listview, 1);
        assertEquals("HTH Dasarian II", view.getSupportActionBar().getTitle());
        assertEquals("Hari tanpa hujan dasarian II", text(view, R.id.textKetHTH));
        final ImageView image = view.findViewById(R.id.imgGlideHTH);
        waitUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void monthlyRainDataShowsTheCitysRows() throws Exception {
        AppCompatActivity cities = (AppCompatActivity) tap(launch(ClimateOption.class), R.id.climateoption_listview, 4);
        assertEquals("Data Hujan Bulanan", cities.getSupportActionBar().getTitle());
        // Using the ordinal as the list position assumes the city list follows City's declaration
        // order.
        Activity data = tap(cities, R.id.city_list, City.MEDAN.ordinal());
        assertEquals(Date.today(0).monthAndYear(Language.INDONESIAN), text(data, R.id.city));
        final TableLayout table = data.findViewById(R.id.tableHujan);
        waitUntil(() -> table.getChildCount() > 0);
        // The sample feed has three rows, so the last is at index 2 and shows day "03".
        assertEquals(3, table.getChildCount());
        TableRow last = (TableRow) table.getChildAt(2);
        assertEquals("03", ((TextView) last.findViewById(R.id.txtTanggal)).getText().toString());
        assertEquals("55.0", ((TextView) last.findViewById(R.id.txtValue)).getText().toString());
        assertEquals("Hujan lebat", ((TextView) last.findViewById(R.id.txtKeterangan)).getText().toString());
        // Coming back downloads again and shows the rows anew, each once.
        final View first = table.getChildAt(0);
        // Restarting downloads again. The wait ends once the first row view is replaced, and a
        // count still at 3 shows the old rows were cleared rather than appended to.
        sLastLaunched.pause().stop().restart().start().resume();
        waitUntil(() -> table.getChildAt(0) != first);
        assertEquals(3, table.getChildCount());
    }
}

/*
 * Shows three tabs of MonthlyRainForecast fragments, each page given the incoming "tipe" extra and
 * a "bulan" argument of "1", "2" or "3". onCreate reads the "nameBar" and "tipe" extras and builds
 * the pager before it wires up the TabLayout, because setupWithViewPager takes its tab titles from
 * the adapter's getPageTitle. When tipe is "hotspot", the titles come from monthAndDateTabBack
 * with offsets 0, -1 and -2. Otherwise they come from monthAndDateTab with offsets 0, 1 and 2.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.Date;
import jp.co.telvonia.indonesian_weather.model.Language;

public class ClimateOptionSubTab extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Set from the "tipe" extra in onCreate and read by setupViewPager, so it must be assigned
     * first. If the extra is missing it stays null, and the equals call in setupViewPager then
     * throws.
     */
    String tipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_climate_option_sub_tab);
        Bundle extras=getIntent().getExtras();
        getSupportActionBar().setTitle(extras.getString("nameBar"));
        tipe=extras.getString("tipe");
        viewPager = (ViewPager) findViewById(R.id.viewpagerClima);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabsclim);

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#0000FF"));

        // indicator height of 3dp
        int tabIndicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
        // The cast truncates the density-scaled value: density 2.0 gives 6 pixels, and density 1.5
        // gives 4.5, which becomes 4.
        tabLayout.setSelectedTabIndicatorHeight(tabIndicatorHeight);
        // Unselected tab text is black, and the selected tab's text uses the same blue as the
        // indicator.
        tabLayout.setTabTextColors(Color.parseColor("#000000"),Color.parseColor("#0000FF"));
        tabLayout.setupWithViewPager(viewPager);
    }
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The date is fetched once, so all three titles are derived from the same base date.
        Date date=Date.today(0);
        // This is an exact, case-sensitive match; any other tipe value takes the else branch with
        // positive offsets.
        if(tipe.equals("hotspot"))
        {
            adapter.addFragment(new MonthlyRainForecast(), date.monthAndDateTabBack(Language.current(this),0),tipe,"1");
            adapter.addFragment(new MonthlyRainForecast(), date.monthAndDateTabBack(Language.current(this),-1),tipe,"2");
            adapter.addFragment(new MonthlyRainForecast(), date.monthAndDateTabBack(Language.current(this),-2),tipe,"3");
        }
        else {
            adapter.addFragment(new MonthlyRainForecast(), date.monthAndDateTab(Language.current(this),0), tipe,"1");
            adapter.addFragment(new MonthlyRainForecast(), date.monthAndDateTab(Language.current(this), 1), tipe,"2");
            adapter.addFragment(new MonthlyRainForecast(), date.monthAndDateTab(Language.current(this), 2), tipe,"3");
        }
        viewPager.setAdapter(adapter);
    }
    /**
     * Keeps fragments and titles in two parallel lists that addFragment fills in the same order,
     * so index i in each list belongs to page i.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        /**
         * Attaches tipe and bulan as the fragment's arguments, then appends the fragment and its
         * title at the same index in both lists.
         */
        public void addFragment(Fragment fragment, String title, String tipe, String bulan) {
            Bundle bundle=new Bundle();
            bundle.putString("tipe",tipe);
            bundle.putString("bulan",bulan);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}

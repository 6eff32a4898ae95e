package jp.co.telvonia.indonesian_weather.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import jp.co.telvonia.indonesian_weather.R;

/**
 * Pages of fragments under their tab titles, for the tab screens that need no arguments.
 */
class TabPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] mFragments;
    private final String[] mTitles;

    private TabPagerAdapter(FragmentManager manager, Fragment[] fragments, String[] titles) {
        super(manager);
        mFragments = fragments;
        mTitles = titles;
    }

    /**
     * Sets the tab layout as the activity's content and shows the fragments in it, in order.
     */
    static void show(AppCompatActivity activity, Fragment[] fragments, String... titles) {
        activity.setContentView(R.layout.activity_climate_option_sub_tab);
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewpagerClima);
        viewPager.setAdapter(new TabPagerAdapter(activity.getSupportFragmentManager(), fragments, titles));
        ((TabLayout) activity.findViewById(R.id.tabsclim)).setupWithViewPager(viewPager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}

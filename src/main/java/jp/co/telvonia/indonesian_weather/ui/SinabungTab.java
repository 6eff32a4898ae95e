/*
 * Shows Mount Sinabung's status and forecast fragments as two tabs through TabPagerAdapter.show.
 * The titles pair with the fragments by position, and the action bar then gets the mountain's
 * title.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import jp.co.telvonia.indonesian_weather.R;

/**
 * Mount Sinabung: its status and its forecast in two tabs.
 */
public class SinabungTab extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabPagerAdapter.show(this, new Fragment[]{new Sinabung(), new Pra_Sinabung()},
                getString(R.string.sinabung_status), getString(R.string.sinabung_forecast));
        getSupportActionBar().setTitle(R.string.home_gunung);
    }
}

package jp.co.telvonia.indonesian_weather.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import jp.co.telvonia.indonesian_weather.R;

/**
 * One city's forecast for today and tomorrow in two tabs; the tabs read the city from this
 * activity's intent, under WeatherForecastTopActivity.EXTRA_CITY.
 */
public class WeatherForcastEachCityTab extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabPagerAdapter.show(this, new Fragment[]{new WeatherTodayTab(), new WeatherTwoDaysLater()},
                getString(R.string.today), getString(R.string.tomorrow));
        getSupportActionBar().setTitle(R.string.weather_each_city_title);
    }
}

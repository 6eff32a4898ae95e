/*
 * Shows one city's forecast for a single date. onCreate reads the City from the launching intent,
 * fills the city name, weekday and date labels, and looks up the progress and forecast views.
 * onStart shows the progress view and starts a download. The DownloadTask.Callback methods then
 * hide the progress view and reveal the forecast view. The same City and the same Date.today(0)
 * value are used for the labels and for filtering the parsed XML, so the header and the rows shown
 * refer to one date.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.City;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.Date;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.Language;
import jp.co.telvonia.indonesian_weather.model.TimePeriodWeather;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class WeatherForecastForEachCityActivity extends AppCompatActivity implements DownloadTask.Callback {
    /**
     * Set once in onCreate from the intent extra stored under
     * WeatherForecastTopActivity.EXTRA_CITY, and used again in onLoad to pick this city's entries
     * from the XML.
     */
    private City mCity = null;

    private ProgressView mProgressView;
    private TimePeriodWeatherView mWeathersView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_forecast_for_each_city);

        // set action bar title
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.weather_each_city_title);

        // 都市データ格納。
        mCity = (City) getIntent().getSerializableExtra(WeatherForecastTopActivity.EXTRA_CITY);

        // set cityName text
        TextView cityNameInText = (TextView) findViewById(R.id.name_of_city);
        // mCity must be read before this line and before any onLoad call, since both dereference
        // it.
        cityNameInText.setText(mCity.getCityName());

        // set date text
        TextView dayOfTheWeekInText = (TextView) findViewById(R.id.day_of_the_week);
        Date today = Date.today(0);
        dayOfTheWeekInText.setText(today.dayOfWeek(Language.current(WeatherForecastForEachCityActivity.this)));
        TextView dateInText = (TextView) findViewById(R.id.date);
        dateInText.setText(today.monthAndDate(Language.current(WeatherForecastForEachCityActivity.this)));

        // Both views are looked up in onCreate so the fields are ready before onStart and the
        // download callbacks use them.
        mProgressView = (ProgressView) findViewById(R.id.progress_view);
        mWeathersView = (TimePeriodWeatherView) findViewById(R.id.weather_content_view);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so coming back to the activity shows the progress view and
        // downloads again, with a new DownloadTask that calls back into this activity.
        mProgressView.show();
        DownloadTask downloadTask = new DownloadTask(this);
        downloadTask.startDownload(DataSourceUrl.WEATHER_FORECAST);
    }

    @Override
    public void onLoad(String xml) {
        // Date.today(0) is called again here instead of reusing the value from onCreate, so the
        // date is read afresh when the data arrives.
        TimePeriodWeather[] weathers = XmlParser.parseTodaysWeather(xml, Date.today(0), mCity);

        mProgressView.hide();
        mWeathersView.setWeathers(weathers);
        mWeathersView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        // On failure the forecast view is still made visible, but setWeathers is not called, so it
        // shows whatever content it already held.
        mProgressView.hide();
        mWeathersView.setVisibility(View.VISIBLE);
    }
}

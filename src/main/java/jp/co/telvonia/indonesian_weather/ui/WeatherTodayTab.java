/*
 * Fragment version of the single-city forecast screen, using the same layout as
 * WeatherForecastForEachCityActivity. onCreateView reads the City from the host activity's intent
 * under EXTRA_CITY and fills the name and date labels. onStart shows the progress view and starts
 * a download with this fragment as the callback. onLoad filters the XML by Date.today(0) and the
 * city, then hides the progress view and shows the rows. onError only hides the progress view and
 * shows the forecast view.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.City;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.Date;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.Language;
import jp.co.telvonia.indonesian_weather.model.TimePeriodWeather;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class WeatherTodayTab extends Fragment implements DownloadTask.Callback {

    private City mCity = null;
    private ProgressView mProgressView;
    private TimePeriodWeatherView mWeathersView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_weather_forecast_for_each_city, container, false);

        // The City comes from the host activity's intent, not from fragment arguments, so any
        // activity hosting this fragment must have been started with EXTRA_CITY.
        mCity = (City) (getActivity().getIntent().getSerializableExtra(WeatherForecastTopActivity.EXTRA_CITY));

        // set cityName text
        TextView cityNameInText = (TextView) view.findViewById(R.id.name_of_city);
        cityNameInText.setText(mCity.getCityName());

        // set date text
        TextView dayOfTheWeekInText = (TextView) view.findViewById(R.id.day_of_the_week);
        Date today = Date.today(0);
        // getContext() is available here because onCreateView runs while the fragment is attached.
        dayOfTheWeekInText.setText(today.dayOfWeek(Language.current(getContext())));
        TextView dateInText = (TextView) view.findViewById(R.id.date);
        dateInText.setText(today.monthAndDate(Language.current(getContext())));

        mProgressView = (ProgressView) view.findViewById(R.id.progress_view);
        mWeathersView = (TimePeriodWeatherView) view.findViewById(R.id.weather_content_view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Uses the views saved in onCreateView, which the fragment lifecycle runs before onStart.
        mProgressView.show();

        DownloadTask downloadTask = new DownloadTask(this);
        downloadTask.startDownload(DataSourceUrl.WEATHER_FORECAST);
    }

    @Override
    public void onLoad(String xml) {
        // The 0 matches the value used for the header labels, so the rows shown are for the same
        // date as the header.
        TimePeriodWeather[] weathers = XmlParser.parseTodaysWeather(xml, Date.today(0), mCity);

        mProgressView.hide();
        mWeathersView.setWeathers(weathers);
        mWeathersView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        mProgressView.hide();
        mWeathersView.setVisibility(View.VISIBLE);
    }
}

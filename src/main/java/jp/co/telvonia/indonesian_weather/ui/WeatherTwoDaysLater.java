/*
 * Fragment that shows the chosen city's forecast for Date.today(1), using the same layout and flow
 * as WeatherTodayTab. onCreateView reads the City from the host activity's intent and fills the
 * name and date labels. onStart shows the progress view and starts a download with this fragment
 * as the callback. onLoad filters the XML by that city and Date.today(1), then hides the progress
 * view and shows the rows. onError only hides the progress view and shows the forecast view.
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

public class WeatherTwoDaysLater extends Fragment implements DownloadTask.Callback {
    private City mCity = null;

    private ProgressView mProgressView;
    private TimePeriodWeatherView mWeathersView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_weather_forecast_for_each_city, container, false);

        // The City is read from the host activity's intent under EXTRA_CITY, so the hosting
        // activity must have been started with that extra.
        mCity = (City) (getActivity().getIntent().getSerializableExtra(WeatherForecastTopActivity.EXTRA_CITY));

        // set cityName text
        TextView cityNameInText = (TextView) view.findViewById(R.id.name_of_city);
        cityNameInText.setText(mCity.getCityName());

        // set date text
        TextView dayOfTheWeekInText = (TextView) view.findViewById(R.id.day_of_the_week);
        // The argument 1 differs from WeatherTodayTab's 0, and the same 1 is passed to the parser
        // in onLoad so the rows match this header.
        Date today = Date.today(1);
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

        // Each start of this fragment runs its own download, separate from any other fragment's.
        mProgressView.show();

        DownloadTask downloadTask = new DownloadTask(this);
        downloadTask.startDownload(DataSourceUrl.WEATHER_FORECAST);
    }

    @Override
    public void onLoad(String xml) {
        // Same city and Date.today(1) as the header; changing one without the other would label
        // the rows with a different date than they hold.
        TimePeriodWeather[] weathers = XmlParser.parseTodaysWeather(xml, Date.today(1), mCity);

        mProgressView.hide();
        mWeathersView.setWeathers(weathers);
        mWeathersView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        // On failure setWeathers is skipped, so the forecast view becomes visible with whatever it
        // held before.
        mProgressView.hide();
        mWeathersView.setVisibility(View.VISIBLE);
    }
}

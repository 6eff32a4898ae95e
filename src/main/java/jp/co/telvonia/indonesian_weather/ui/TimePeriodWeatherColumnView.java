/*
 * A column view for one time period's forecast. setWeather fills it from a TimePeriodWeather: the
 * weather icon (the night variant when the period is night), the weather name in the current
 * language, temperature, humidity, wind speed, and wind direction text and icon.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.Language;
import jp.co.telvonia.indonesian_weather.model.TimePeriodWeather;
import jp.co.telvonia.indonesian_weather.model.WindDirection;

public class TimePeriodWeatherColumnView extends LinearLayout {

    public TimePeriodWeatherColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_time_period_weather_column, this);
    }

    /**
     * TimePeriodWeatherView calls this for the column that matches the period, and each getter
     * result is written straight into its view.
     */
    void setWeather(TimePeriodWeather weatherInfo) {

        ((ImageView) findViewById(R.id.weather_image))
                .setImageResource(weatherInfo.getWeather()
                                             .getIconResourceId(weatherInfo.getTimePeriod().isNight()));

        ((TextView) findViewById(R.id.tag_line))
                .setText(weatherInfo.getWeather().getLocalizedName(Language.current(getContext())));

        ((TextView) findViewById(R.id.tmp)).setText(weatherInfo.getTemp());
        ((TextView) findViewById(R.id.humidity)).setText(weatherInfo.getHumidity());
        ((TextView) findViewById(R.id.wind_speed)).setText(weatherInfo.getWindSpeed());

        TextView windDirectionText = (TextView) findViewById(R.id.wind_direction);
        WindDirection windDirection = weatherInfo.getWindDirection();
        // The direction label shows a known direction's name and is emptied for UNKNOWN. The
        // direction icon is set in every case, UNKNOWN included.
        if (windDirection != WindDirection.UNKNOWN) {
            windDirectionText.setText(windDirection.name());
        } else {
            windDirectionText.setText("");
        }
        ((ImageView) findViewById(R.id.wind_direction_image))
                .setImageResource(windDirection.getIconResId());
    }
}

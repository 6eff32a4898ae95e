/*
 * A container whose layout holds one column per time period. setWeathers routes each
 * TimePeriodWeather to the column whose view id its time period gives.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.TimePeriodWeather;

public class TimePeriodWeatherView extends LinearLayout {


    public TimePeriodWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_time_period_weather, this);

    }

    void setWeathers(TimePeriodWeather[] weatherInfoList) {

        // Columns whose period is absent from the array keep their old content, and if two entries
        // share a period, the later one wins.
        for (TimePeriodWeather wi : weatherInfoList) {
            ((TimePeriodWeatherColumnView) findViewById(wi.getTimePeriod().getViewResId())).setWeather(wi);
        }

    }

}

/*
 * Four periods of the day, each with a time tag, the view id it is shown in, and a night flag;
 * EVENING and NIGHT are flagged as night, and that flag can be passed to Weather to pick the night
 * icon.
 */
package jp.co.telvonia.indonesian_weather.model;

import jp.co.telvonia.indonesian_weather.R;

public enum TimePeriod {

  MORNING ("0000", R.id.weather_morning, false),
  AFTERNOON ("0600", R.id.weather_afternoon, false),
  EVENING ("1200", R.id.weather_evening, true),
  NIGHT ("1800", R.id.weather_night, true);

  String  tag;
  int     viewResId;
  boolean isNight;

  TimePeriod(String t, int id, boolean night) {
    tag = t;
    viewResId = id;
    isNight = night;
  }

  public String     getTag() {
    return tag;
  }

  public int        getViewResId() {
    return viewResId;
  }

  public boolean    isNight() {
    return isNight;
  }
}

/*
 * Weather readings for one TimePeriod, held as display strings plus Weather and WindDirection
 * values. setValues turns raw feed text into those values, and until it runs they read as UNKNOWN
 * or empty.
 */
package jp.co.telvonia.indonesian_weather.model;

public class TimePeriodWeather {

  private final TimePeriod  mTimePeriod;
  private Weather           mWeather = Weather.UNKNOWN;
  private String            mHighTmp = "";
  private String            mLowTmp = "";
  private String            mTemp = "";
  private String            mHumidity = "";
  private String            mWindSpeed = "";
  private WindDirection     mWindDirection = WindDirection.UNKNOWN;

  TimePeriodWeather(TimePeriod timePeriod) {
    mTimePeriod = timePeriod;
  }

  public TimePeriod         getTimePeriod() {
    return mTimePeriod;
  }

  /**
   * Wind speed is rounded to a whole number, so "12.6" becomes "13"; if it does not parse, the
   * previous speed stays, which is empty at first. Weather codes and directions that match no
   * constant become UNKNOWN.
   */
  void setValues(String weatherCode, String high, String low, String humidity, String windSpeed, String windDirection, String temp) {
    mWeather = Weather.fromWeatherCode(weatherCode);
        mHighTmp = high;
        mLowTmp = low;
        mHumidity = humidity;
        mTemp = temp;
        try {
            mWindSpeed = "" + Math.round(Double.parseDouble(windSpeed));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    mWindDirection = WindDirection.fromString(windDirection);
  }

  public Weather            getWeather() {
    return mWeather;
  }

  public String             getHighTmp() {
    return mHighTmp;
  }

  public String             getLowTmp() {
    return mLowTmp;
  }

  public String             getHumidity() {
    return mHumidity;
  }

  public String             getWindSpeed() {
    return mWindSpeed;
  }

  public WindDirection      getWindDirection() {
    return mWindDirection;
  }

  public String             getTemp(){ return mTemp;}
}

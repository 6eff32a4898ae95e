/*
 * Maps numeric weather codes from feed text to conditions, each carrying day and night icon
 * resources and English and Indonesian labels. fromWeatherCode does the lookup, getIconResourceId
 * picks the icon by a night flag, and getLocalizedName picks the label by Language. UNKNOWN is the
 * fallback for any code not listed.
 */
package jp.co.telvonia.indonesian_weather.model;

import jp.co.telvonia.indonesian_weather.R;

public enum Weather {

  /**
   * A constant may own several codes, and several entries use the same drawable for both day and
   * night.
   */
  CLEAR_SKIES           (new int []{100},
                         R.drawable.weathericon_01_clear_skies_day,
                         R.drawable.weathericon_01_clear_skies_night, "Clear Skies", "Cerah"),
  PARTLY_CLOUDY         (new int []{101, 102},
                         R.drawable.weathericon_02_partly_cloudy_day,
                         R.drawable.weathericon_02_partly_cloudy_night,"Partly Cloudy", "Cerah Berawan"),
  MOSTLY_CLOUDY         (new int []{ 103},
                         R.drawable.weathericon_04_mostly_cloudy_day,
                         R.drawable.weathericon_04_mostly_cloudy_night,"Mostly Cloudy", "Berawan"),
  OVERCAST              (new int []{ 104 },
                         R.drawable.weathericon_05_overcast,
                         R.drawable.weathericon_05_overcast,"Overcast", "Berawan Tebal"),
  HAZE                  (new int []{ 5 },
                         R.drawable.weathericon_06_haze_day,
                         R.drawable.weathericon_06_haze_night,"Haze", "Udara Kabur"),
  SMOKE                 (new int []{ 10 },
                         R.drawable.weathericon_07_smoke_day,
                         R.drawable.weathericon_07_smoke_night,"Smoke", "Asap"),
  FOG                   (new int []{ 45 },
                         R.drawable.weathericon_08_fog,
                         R.drawable.weathericon_08_fog,"Fog", "Kabut"),
  LIGHT_RAIN            (new int []{ 60 },
                         R.drawable.weathericon_09_light_rain,
                         R.drawable.weathericon_09_light_rain,"Light Rain", "Hujan Ringan"),
  RAIN                  (new int []{ 61 },
                         R.drawable.weathericon_10_rain,
                         R.drawable.weathericon_10_rain,"Rain", "Hujan Sedang"),
  HEAVYRAIN             (new int []{ 63 },
                         R.drawable.weathericon_11_heavy_rain,
                         R.drawable.weathericon_11_heavy_rain,"Heavy Rain", "Hujan Lebat"),
  ISOLATED_SHOWER       (new int []{80 },
                         R.drawable.weathericon_12_isolated_shower,
                         R.drawable.weathericon_12_isolated_shower,"Isolated Shower", "Hujan Lokal"),
  SEVERE_THUNDERSTORM   (new int []{95, 97 },
                         R.drawable.weathericon_13_severe_thunderstorm,
                         R.drawable.weathericon_13_severe_thunderstorm,"Severe Thunderstorm", "Hujan Petir"),
  /**
   * Its code array is empty, so no parsed code ever matches it; its icon is a transparent color
   * and both labels are "-".
   */
  UNKNOWN               (new int []{ },
                         android.R.color.transparent,
                         android.R.color.transparent,"-", "-");

  int []    weatherCodes;
  int       dayIconRes;
  int       nightIconRes;
  String    en;
  String    in;
  Weather(int[] weatherCodes, int dayIconRes, int nightIconRes, String en, String in) {
    this.weatherCodes = weatherCodes;
    this.dayIconRes = dayIconRes;
    this.nightIconRes = nightIconRes;
    this.en = en;
    this.in = in;
  }

  /**
   * Parses the text, then scans the constants in declaration order and returns the first whose
   * array contains the code; "102" gives PARTLY_CLOUDY, while "7" or "abc" gives UNKNOWN.
   * Integer.parseInt also throws NumberFormatException on null, so null gives UNKNOWN too. If a
   * code were listed under two constants, the earlier one would win.
   */
  static public Weather fromWeatherCode(String wxcodeStr) {
    int wxcode;
    try {
      wxcode = Integer.parseInt(wxcodeStr);
    } catch (NumberFormatException e) {
      return UNKNOWN;
    }
    for (Weather w : Weather.values()) {
      for (int wcode : w.weatherCodes) {
        if (wcode == wxcode)
          return w;
      }
    }
    return UNKNOWN;
  }

  /**
   * Only ENGLISH selects the English label; the other Language falls through to the Indonesian
   * one.
   */
  public String getLocalizedName(Language lang) {
    switch (lang) {
      case ENGLISH:
        return en;
      default:
        return in;
    }
  }

  /**
   * For example, OVERCAST returns the same drawable either way, while CLEAR_SKIES switches between
   * its day and night icons.
   */
  public int getIconResourceId(boolean isNight) {
    return isNight ? nightIconRes : dayIconRes;
  }
}

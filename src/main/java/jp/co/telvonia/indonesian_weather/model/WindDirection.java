/*
 * Sixteen direction constants plus UNKNOWN, each tied to an icon drawable and parsed from text by
 * constant name.
 */
package jp.co.telvonia.indonesian_weather.model;

import jp.co.telvonia.indonesian_weather.R;

public enum WindDirection {

  N   (R.drawable.icon_direction_n),
  NNE (R.drawable.icon_direction_nne),
  NE  (R.drawable.icon_direction_ne),
  ENE (R.drawable.icon_direction_ene),
  E   (R.drawable.icon_direction_e),
  ESE (R.drawable.icon_direction_ese),
  SE  (R.drawable.icon_direction_se),
  SSE (R.drawable.icon_direction_sse),
  S   (R.drawable.icon_direction_s),
  SSW (R.drawable.icon_direction_ssw),
  SW  (R.drawable.icon_direction_sw),
  WSW (R.drawable.icon_direction_wsw),
  W   (R.drawable.icon_direction_w),
  WNW (R.drawable.icon_direction_wnw),
  NW  (R.drawable.icon_direction_nw),
  NNW (R.drawable.icon_direction_nnw),
  UNKNOWN(android.R.color.transparent);

  int iconResId;
  WindDirection(int resId) {
    iconResId = resId;
  }

  /**
   * valueOf needs the exact, case-sensitive constant name: "NNE" gives NNE, while "nne" or any
   * unlisted text prints a stack trace and gives UNKNOWN. A null value skips parsing and gives
   * UNKNOWN.
   */
  static public WindDirection fromString(String direction) {

    WindDirection ret = UNKNOWN;
    if (direction != null)
      try { ret = valueOf(direction); } catch (IllegalArgumentException e) { e.printStackTrace(); }

    return ret;
  }

  /**
   * For UNKNOWN this returns a transparent color resource rather than a drawable.
   */
  public int     getIconResId() {
    return iconResId;
  }
}

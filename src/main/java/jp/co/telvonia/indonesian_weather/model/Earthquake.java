/*
 * Holds one earthquake report as display strings plus a coordinate pair, all filled in a single
 * setValues call.
 */
package jp.co.telvonia.indonesian_weather.model;

public class Earthquake {

  private double    mLat   = 0.0;
  private double    mLng   = 0.0;
  private String    mDatetime  = "";
  private String    mDepth     = "";
  private String    mEpicenter  = "";
  private String    mMagnitude  = "";

  /**
   * Magnitude and depth keep only the text before the first space, so "5.2 x" gives "5.2".
   * geoPoint is read as longitude then latitude, so "98.6,3.5" sets mLng to 98.6 and mLat to 3.5.
   * Without exactly two parts, or on a parse error, the coordinates keep their earlier values, and
   * a failure on the second part leaves mLng already updated.
   */
  void              setValues(String date, String hours, String magnitude, String depth,
                              String epicenter, String geoPoint) {
    mDatetime = date + (date.isEmpty() ? "" : " ") + hours;
    mMagnitude = magnitude.split(" ")[0];
    mDepth = depth.split(" ")[0];
    mEpicenter = epicenter;
    String[] lngLat = geoPoint.split(",");
    if (lngLat.length == 2) {
      try {
        mLng = Double.parseDouble(lngLat[0]);
        mLat = Double.parseDouble(lngLat[1]);
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }

  public String     getDatetime() {
    return mDatetime;
  }

  public String     getMagnitude() {
    return mMagnitude;
  }

  public String     getDepth() {
    return mDepth;
  }

  public String     getEpicenter() {
    return mEpicenter;
  }

  public double     getLat() {
    return mLat;
  }

  public double     getLng() {
    return mLng;
  }
}

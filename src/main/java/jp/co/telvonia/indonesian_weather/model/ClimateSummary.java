/*
 * Stores a summary text with the month and year taken from its date string, shown as a localized
 * label.
 */
package jp.co.telvonia.indonesian_weather.model;

public class ClimateSummary {

  private String    mSummary  = "";
  private String    mYear     = "";
  private int       mMonthInt = 0;

  /**
   * The summary is stored first, so a malformed date leaves the earlier month and year in place; a
   * non-numeric month part makes Integer.parseInt throw.
   */
  void              setValues(String summary, String date) {
    mSummary = summary;
    // expects three space-separated parts, the first being day/month/year
    String[] datetime = date.split(" ");
    if (datetime.length != 3)
      return;
    String[] ymd = datetime[0].split("/");
    if (ymd.length != 3)
      return;
    mMonthInt = Integer.parseInt(ymd[1]);
    mYear = ymd[2];
  }

  public String     getSummary() {
    return mSummary;
  }

  /**
   * An unset month gives an empty name, so only the year is returned, with no leading space.
   */
  public String     getMonthAndYear(Language language) {
    String monthString = Date.getLocalizedMonthName(mMonthInt, language);
    String space = monthString.isEmpty() ? "" : " ";
    return monthString + space + mYear;
  }
}

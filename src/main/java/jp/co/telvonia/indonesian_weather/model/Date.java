/*
 * Wraps a Calendar, which can only be made through today, and formats it as localized strings
 * using the nested day and month enums. The declaration order of those enums stands in for
 * Calendar's numeric fields. The two tab-label methods ignore the wrapped calendar and work from
 * the current time instead.
 */
package jp.co.telvonia.indonesian_weather.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Date {

    /**
     * The order must begin with Sunday, because fromId maps Calendar.DAY_OF_WEEK, where Sunday is
     * 1 and Saturday is 7, to index id minus 1.
     */
    private static enum DayOfWeek {
        SUN("Minggu", "Sunday"),
        MON("Senin", "Monday"),
        TUE("Selasa", "Tuesday"),
        WED("Rabu", "Wednesday"),
        THU("Kamis", "Thursday"),
        FRI("Jumat", "Friday"),
        SAT("Sabtu", "Saturday");

        String in;
        String en;

        DayOfWeek(String in, String en) {
            this.in = in;
            this.en = en;
        }

        static DayOfWeek  fromId(int id) {
            return values()[id - 1];
        }

        String            getLocalizedName(Language language) {
            switch (language) {
                case ENGLISH:
                    return en;
                default:
                    return in;
            }
        }
    }

    /**
     * The order must match Calendar.MONTH, which counts January as 0, since that value is used
     * directly as the values() index.
     */
    private static enum Month {
        JAN("Januari", "January"),
        FEB("Februari", "February"),
        MAR("Maret", "March"),
        APR("April", "April"),
        MAY("Mei", "May"),
        JUN("Juni", "June"),
        JUL("Juli", "July"),
        AUG("Agustus", "August"),
        SEP("September", "September"),
        OCT("Oktober", "October"),
        NOV("Nopember", "November"),
        DEC("Desember", "December");

        String in;
        String en;

        Month(String in, String en) {
            this.in = in;
            this.en = en;
        }

        public String getLocalizedName(Language language) {
            switch (language) {
                case ENGLISH:
                    return en;
                default:
                    return in;
            }
        }
    }

    Calendar mCalendar = null;

    private Date(Calendar calendar) {
        mCalendar = calendar;
    }

    /**
     * Adds i days to now, rolling the month and year as needed; today(0) is now and today(-1) is
     * one day earlier.
     */
    public static Date today(int i) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, i);
        return new Date(c);
    }

    public String     dayOfWeek(Language language) {
        return DayOfWeek.fromId(mCalendar.get(Calendar.DAY_OF_WEEK)).getLocalizedName(language);
    }

    /**
     * For example, the 5th of the third month in English gives "5 March".
     */
    public String     monthAndDate(Language language) {
        int month_int = mCalendar.get(Calendar.MONTH);
        String month = Month.values()[month_int].getLocalizedName(language);
        return mCalendar.get(Calendar.DATE) + " " + month;
    }

    public String     monthAndYear(Language language) {
        int month_int = mCalendar.get(Calendar.MONTH);
        String month = Month.values()[month_int].getLocalizedName(language);
        return month + " " + mCalendar.get(Calendar.YEAR);
    }

    /**
     * Adds i months to now; the label is the first three letters of the month name, so "Nopember"
     * gives "Nop".
     */
    public String monthAndDateTab(Language language,int i) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, i);
        int month_int = cal.get(Calendar.MONTH);
        String month = Month.values()[month_int].getLocalizedName(language);
        return month.substring(0,3);
    }

    /**
     * Adds i days to now, then keeps the day number and replaces the name after the last space
     * with its first three letters, so "5 Agustus" becomes "5 Agu".
     */
    public String monthAndDateTabBack(Language language,int i) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, i);
        int month_int = cal.get(Calendar.MONTH);
        String month = Month.values()[month_int].getLocalizedName(language);
        String date = cal.get(Calendar.DATE) + " " + month;
        String monthAbbreviation = month.substring(0,3);
        return date.substring(0,date.lastIndexOf(" ") + 1) + monthAbbreviation;
    }

    /**
     * The locale is fixed so the digits do not follow the device locale; the output is eight
     * digits, year then month then day.
     */
    public String     today8Digits() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return sdf.format(mCalendar.getTime());
    }

    /**
     * Takes a 1-based month and returns an empty string outside 1 to 12, which ClimateSummary
     * relies on to drop its space.
     */
    public static String getLocalizedMonthName(int num, Language language) {
        if (num < 1 || num > 12)
            return "";
        return Month.values()[num - 1].getLocalizedName(language);
    }
}

package app.consent;

import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public abstract class MonthDateRanges {
	public static final String logTag = "APP_" + MonthDateRanges.class.getSimpleName();

    /**
     * <pre>
     * return array of start and end time of each day in month
     * <br> result: result[day][0] = start of the day (00:00:00.000)
     * <br> result: result[day][1] = end of the day (23:59:59.999)
     * </pre>
     * @param year - four digit year such as 2000, 2001
     * @param month - (0-11). January = zero
     * @return result: result[day][0] = start of the day; result[day][1] = end of the day
     */
    public static Date[][] getMonthDateRanges(int year, int month) {
        
        Log.d(logTag, "getStartStopDateTimeOfDaysInMonth: year=" + year + "  month=" + month);

        // Starts from the current moment in the default time zone. The day is set to the 1st
        // first, so a day such as 31 cannot roll a shorter month over into the next one.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        
        // get number of days in current month
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Log.d(logTag, "getDateStartStopDateTime: number of days in month = " + dayCount);
        
        // One row per day, with row 0 for the 1st. A 29-day February gives 29 rows.
        Date[][] startStopDay = new Date[dayCount][2];

        for (int day=0; day<dayCount; day++) {
            // Calendar days start at 1 and the array starts at 0, hence day + 1.
            calendar.set(Calendar.DAY_OF_MONTH, day + 1);
            
            // start 0:0:0.0 of day
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            
            // getTime returns a new Date, so the start value survives the time fields being
            // changed below.
            startStopDay[day][0] = calendar.getTime();

            // end of day
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            
            // The end is inclusive at 23:59:59.999, so range checks against it must use <= end.
            startStopDay[day][1] = calendar.getTime();

            Log.d(logTag, "getDateStartStopDateTime: start=" + startStopDay[day][0] + "   \t\tend=" + startStopDay[day][1]);
        }
        
        return startStopDay;
    }

    /**
     * @param year - four digit year
     * @param month - (0-11). January = zero
     * @param day - day of month, from 1
     * @return result[0] = start of the day (00:00:00.000); result[1] = end of the day (23:59:59.999)
     */
    public static Date[] getStartStopDateTimeOfMonth(int year, int month, int day) {
        Log.d(logTag, "getStartStopDateTimeOfMonth: year=" + year + "  month=" + month + "  day=" + day);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        Date start = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new Date[] {start, new Date(calendar.getTimeInMillis() - 1)};
    }

    /**
     * @param year - four digit year
     * @return result[month][0] = start of the month's first day; result[month][1] = end of its last day
     */
    public static Date[][] getStartStopDateTimeOfMonthInYear(int year) {
        Log.d(logTag, "getStartStopDateTimeOfMonthInYear: year=" + year);
        Date[][] startStopMonth = new Date[12][];
        for (int month = 0; month < 12; month++) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, 1);
            Date start = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            startStopMonth[month] = new Date[] {start, new Date(calendar.getTimeInMillis() - 1)};
        }
        return startStopMonth;
    }

    /**
     * @param year - four digit year
     * @return result[0] = start of January 1st; result[1] = end of December 31st
     */
    public static Date[] getStartStopDateTimeOfYear(int year) {
        Log.d(logTag, "getStartStopDateTimeOfYear: year=" + year);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        Date start = calendar.getTime();
        calendar.add(Calendar.YEAR, 1);
        return new Date[] {start, new Date(calendar.getTimeInMillis() - 1)};
    }
}

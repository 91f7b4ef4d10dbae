/*
 * Holds shared date patterns with fixed US or English locales and English month and weekday name
 * tables. Small helpers turn a Date or epoch milliseconds into text. The Date and long overloads
 * of format use different patterns, and the Joda helper follows the device locale instead.
 */
package app.consent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Shared date formats and month/day names.
 */
public abstract class DateFormats {
	/**
	 * SimpleDateFormat is not synchronized, so two threads must not use one of these shared
	 * instances at the same moment. HH is 24-hour time.
	 */
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

	public static final SimpleDateFormat monthDayYearFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
	public static final SimpleDateFormat monthDayYearTimeFormat = new SimpleDateFormat("MMM dd, yyyy, HH:mm", Locale.US);
	/**
	 * Has the same pattern as monthDayYearFormat but is a separate instance.
	 */
	public static final SimpleDateFormat monthDayYearFormatSimple = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
	/**
	 * EEEE writes the full weekday name. The pattern puts a literal dot after the abbreviated
	 * month.
	 */
	public static final SimpleDateFormat weekdayMonthDayYearShordFormat = new SimpleDateFormat("EEEE, MMM. dd, yyyy", Locale.ENGLISH);
	public static final SimpleDateFormat weekdayMonthDayYearFormat = new SimpleDateFormat("EEE, MMM. dd, yyyy", Locale.ENGLISH);
	public static final SimpleDateFormat weekdayMonthYearFormatSimple = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);

    public static final SimpleDateFormat yyyyDotMMDotddHHcolnmm = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US);
    public static final SimpleDateFormat yyyyDotMMDotdd = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Index 0 is January, which matches Calendar.MONTH values. The names stay English whatever the
     * device locale.
     */
    public static final String[] monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December" }; 
    /**
     * Index 0 is Sunday, so Calendar.DAY_OF_WEEK minus 1 selects the name.
     */
    public static final String[] weekdayNames = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /** Date of the daily report title. */
    public static final SimpleDateFormat dayFormat = weekdayMonthDayYearFormat;
	
    //------------------------------------------------------------------------
    // METHODS
    //------------------------------------------------------------------------    
 
    public static String formatTimeMillis(final long timeMillis) {
		Date date = new Date(timeMillis);
		// The formatter's default time zone decides the day and hour written, so the same
		// millisecond value can print differently on devices in other zones.
		String timeStamp = monthDayYearTimeFormat.format(date);
		return timeStamp;
	}
    
    /** A date and time for the logs, as dateTimeFormat writes it. */
    public static String format(Date date) {
        return dateTimeFormat.format(date);
    }

    /**
     * Uses the month-name pattern of formatTimeMillis, not the numeric pattern of format(Date), so
     * the two overloads write the same instant differently.
     */
    public static String format(long timeMillis) {
        return formatTimeMillis(timeMillis);
    }

    public static String formatJodaDateTime(Date date) {
        DateTime dateTime = new DateTime(date);
        
        Locale defaultLocale = Locale.getDefault();
        // Has the same pattern as monthDayYearTimeFormat, but the month abbreviation follows the
        // default locale. Joda formatters are immutable, so the result of withLocale must be kept,
        // as the next line does.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM dd, yyyy, HH:mm");
        formatter = formatter.withLocale(defaultLocale);
        String formattedDate = formatter.print(dateTime);
        return formattedDate;
    }
}

/*
 * Holds the timestamp pattern for file names: the date and 24-hour time without colons, joined by
 * an underscore.
 */
package app.consent;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class TimestampFormats {
	public static final String TAG = "APP_" + TimestampFormats.class.getSimpleName();
	
    public static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd_HHmm", Locale.US);
}

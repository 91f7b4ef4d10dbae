/*
 * Keeps one SimpleDateFormat for the first locale of the context's configuration and replaces it
 * whenever a later call sees a different locale.
 */
package app.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One shared date-only format (weekday, day, month and year) in the locale of the given context.
 */
public final class DateFormatCache {

    private static DateFormatCache instance;

    private final Locale locale;
    private final SimpleDateFormat dateOnlyFormat;

    private DateFormatCache(Locale locale) {
        this.locale = locale;
        // getBestDateTimePattern arranges the skeleton's weekday, year, abbreviated month and day
        // in the order and punctuation the locale uses.
        String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "EEEyMMMd");
        dateOnlyFormat = new SimpleDateFormat(pattern, locale);
    }

    /**
     * synchronized keeps two callers from building and swapping instances at once; the returned
     * format object is still shared by all callers.
     */
    public static synchronized DateFormatCache getInstance(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // Rebuilt when the app language has changed since the last call.
        if (instance == null || !instance.locale.equals(locale)) {
            instance = new DateFormatCache(locale);
        }
        return instance;
    }

    public SimpleDateFormat getDateOnlyFormat() {
        return dateOnlyFormat;
    }
}

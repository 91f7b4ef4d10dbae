/*
 * Keeps one LocaleData for the first locale of the current resource configuration and builds a new
 * one when that locale changes. getInstance is synchronized, so concurrent callers share one
 * object. months is public and unsynchronized, and nothing here sets it.
 */
package locale;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Date names of the app's current language, shared; months is filled by its first reader.
 */
public final class LocaleData {

    private static LocaleData instance;

    public final Locale locale;
    public final DateFormatSymbols symbols;
    public String[] months;

    private LocaleData(Locale locale) {
        this.locale = locale;
        this.symbols = DateFormatSymbols.getInstance(locale);
    }

    public static synchronized LocaleData getInstance(Context context) {
        // Configuration.getLocales needs API 24 or later.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // Rebuilt when the app language has changed since the last call.
        if (instance == null || !instance.locale.equals(locale)) {
            instance = new LocaleData(locale);
        }
        return instance;
    }
}

/*
 * Gives every subclass activity a base context set to the language saved in private preferences,
 * defaulting to "en".
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;
import timber.log.Timber;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public abstract class LocaleBaseActivity extends AppCompatActivity {
    /**
     * Static, so all subclasses share the last tag and locale read; each attach overwrites them.
     */
    public static String languageTag;
    public static Locale locale;


    public LocaleBaseActivity(){

    }

    @Override
    public final void attachBaseContext(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", 0);
        languageTag = sharedPreferences.getString("SELECTED_LANGUAGE", "en");
        // tags like "zh-rTW" carry a region after the dash
        if (languageTag.indexOf("-") > 0) {
            String[] languageTagArray = languageTag.split("-");
            languageTagArray[0] = languageTagArray[0].trim();
            // Every lowercase r is removed from the region part, so "pt-rBR" becomes Locale("pt",
            // "BR"); text after a second dash is ignored.
            languageTagArray[1] = languageTagArray[1].replace("r", "").trim();
            Timber.d(languageTagArray[0] + "  " + languageTagArray[1]);
            locale = new Locale(languageTagArray[0], languageTagArray[1]);
        } else {
            locale = new Locale(languageTag);
        }
        // Sets the process-wide default too, so locale-aware formatting outside this context
        // follows the saved language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        context = context.createConfigurationContext(config);
        super.attachBaseContext(context);
    }

}

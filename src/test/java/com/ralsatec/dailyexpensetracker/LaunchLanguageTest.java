/*
 * Robolectric tests that drive the launch screen and the language choice through the app's own
 * activities and check the result in shared preferences, the SQLite database and the queue of
 * started activities. Every test begins from AppTestSupport.freshApp(), so the stored language is
 * unset until a test picks one. openLanguageScreen and choose walk the user's path: settings, then
 * the language list, then the confirm dialog. next, classOf and categoryAndKeyword read back what
 * that path left behind. Started intents are queued per application, so a test must take each one
 * off the queue before it looks for the next.
 */
package com.ralsatec.dailyexpensetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.ui2.CategoryNameCache;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/** Start (splash routing) and the language choice, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchLanguageTest {

    /**
     * Adapter positions of rows in the language list; the same number is expected back as
     * SELECTED_LANGUAGE_INDEX and as the screen's selectedLanguage.id.
     */
    private static final int ENGLISH = 0;
    private static final int THAI = 44;
    private static final int ICELANDIC = 17;

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        ShadowProcess.setPid(4242); // Robolectric's pid 0 equals the unset preference
    }

    /**
     * The file name must match the app's preference file, or every read here would find no keys.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", Context.MODE_PRIVATE);
    }

    /**
     * Takes the next started intent off the queue, so each call consumes one. Returns null when
     * nothing was started or the intent has no explicit component.
     */
    private static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
    }

    /**
     * Resolves the component's class name to a Class so it can be compared with activity classes;
     * the checked exception is rethrown unchecked so callers need no throws clause.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * With no stored language, the splash moves on by itself within a second to the language
     * screen. A second splash in the same test moves on at once to the main screen when its root
     * is tapped.
     */
    @Test
    public void firstLaunchAsksForLanguageByTimerLaterLaunchOpensMainScreenByTap() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main looper's tasks due within one second, which fires the splash's delayed
        // start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ChangeLanguageActivity.class, next(first));

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        second.findViewById(R.id.splash_root).performClick();
        assertEquals(AddNewExpenseActivity.class, next(second));
    }

    /**
     * The first splash keeps hidden_text invisible. A later splash in the same process shows it
     * and waits longer: nothing has started after 1 s, and the main screen has started by 2.5 s.
     */
    @Test
    public void splashAgainInTheSameProcessShowsHiddenTextAndWaitsTwoSeconds() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.INVISIBLE, first.findViewById(R.id.hidden_text).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        next(first); // started activities are queued per application: take the first one's

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.hidden_text).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(next(again));
        // 1 s plus 1.5 s puts the clock 2.5 s past the second splash's creation, beyond its
        // two-second wait.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(AddNewExpenseActivity.class, next(again));
    }

    /** Settings' 4th button opens the language screen; returns it with the stored choice marked. */
    private static ChangeLanguageActivity openLanguageScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_fourth_button).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangeLanguageActivity.class, classOf(intent));
        // The settings intent is passed on so the language screen is built with the same extras
        // the app would send.
        return Robolectric.buildActivity(ChangeLanguageActivity.class, intent).setup().get();
    }

    /** Taps the row at position, confirms and answers the dialog; returns the dialog. */
    private static AlertDialog choose(ChangeLanguageActivity screen, int position, int answer) {
        RecyclerView list = screen.findViewById(R.id.list_items);
        // Position 44 lies below the first screen of rows, so the list is scrolled first. Without
        // the measure and layout at 1080×1920, no row is bound and
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Checks that picking a row is what enabled the confirm button before it is pressed.
        assertTrue(screen.confirmButton.isEnabled());
        screen.confirmButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(answer).performClick();
        // Lets the work posted by the answer (saving, renaming, restarting) run before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * Opens the app's "expensetracker" database file read-only and pairs the category and keyword
     * that share the given id. For id 1 in English it returns "Food/Breakfast". The database is
     * closed in finally even when a read throws.
     */
    private static String categoryAndKeyword(int id) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("expensetracker").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT c.name, k.name FROM CategoryItem c, KeywordItem k WHERE c.id = ? AND k.id = ?",
                new String[] {String.valueOf(id), String.valueOf(id)})) {
            c.moveToFirst();
            return c.getString(0) + "/" + c.getString(1);
        } finally {
            db.close();
        }
    }

    @Test
    public void choosingThaiSavesItAppliesTheLocaleAndRenamesTheSeededRows() {
        // the main screen opens (and seeds) the database in English
        Robolectric.buildActivity(AddNewExpenseActivity.class).setup();
        assertEquals("Food/Breakfast", categoryAndKeyword(1));
        // Builds the cache before the switch, so the later check proves the cache follows the new
        // language.
        CategoryNameCache.getInstance(RuntimeEnvironment.getApplication()); // the record dialog's keywords, in English

        ChangeLanguageActivity screen = openLanguageScreen();
        choose(screen, THAI, AlertDialog.BUTTON_POSITIVE);

        assertEquals("th", prefs().getString("SELECTED_LANGUAGE", null));
        assertEquals(THAI, prefs().getInt("SELECTED_LANGUAGE_INDEX", -1));
        assertEquals("อาหาร/อาหารเช้า", categoryAndKeyword(1));
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddNewExpenseActivity.class, classOf(restart));
        // The bit test passes whatever other flags are set, as long as the task is cleared.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Activity main = Robolectric.buildActivity(AddNewExpenseActivity.class, restart).setup().get();
        // The restarted main screen must carry Thai in its own resources, not only in the stored
        // preference.
        assertEquals("th", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("เงินเดือน", main.getResources().getStringArray(R.array.default_income_category_names)[0]);
        assertTrue(CategoryNameCache.getInstance(main).expenseNames.contains("อาหารเช้า"));
    }

    @Test
    public void secondChangeInTheSameProcessMarksTheStoredChoiceAndRenamesAgain() {
        Robolectric.buildActivity(AddNewExpenseActivity.class).setup();
        choose(openLanguageScreen(), THAI, AlertDialog.BUTTON_POSITIVE);

        ChangeLanguageActivity again = openLanguageScreen();
        // The screen reopens with the earlier Thai choice marked. The switch back to English
        // restores the English names, and a third switch changes the process default locale.
        assertEquals(THAI, again.selectedLanguage.id);
        choose(again, ENGLISH, AlertDialog.BUTTON_POSITIVE);

        assertEquals("en", prefs().getString("SELECTED_LANGUAGE", null));
        assertEquals("Food/Breakfast", categoryAndKeyword(1));

        choose(openLanguageScreen(), ICELANDIC, AlertDialog.BUTTON_POSITIVE);
        assertEquals("is", Locale.getDefault().getLanguage());
    }

    /**
     * Answering No writes nothing and keeps the screen open. Cancel then closes it, still writing
     * nothing.
     */
    @Test
    public void noInTheDialogAndCancelKeepTheStoredChoice() {
        ChangeLanguageActivity screen = openLanguageScreen();
        choose(screen, THAI, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prefs().contains("SELECTED_LANGUAGE"));
        assertFalse(screen.isFinishing());

        screen.cancelButton.performClick();
        assertTrue(screen.isFinishing());
        assertFalse(prefs().contains("SELECTED_LANGUAGE"));
    }

    @Test
    public void everyScreenTakesTheLocaleFromTheStoredTagWithItsRegion() {
        // A stored tag in resource-qualifier form, "pt-rBR", must become language pt with region
        // BR on any screen, not only on the main one.
        prefs().edit().putString("SELECTED_LANGUAGE", "pt-rBR").commit();
        Activity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(new Locale("pt", "BR"), screen.getResources().getConfiguration().getLocales().get(0));
    }
}

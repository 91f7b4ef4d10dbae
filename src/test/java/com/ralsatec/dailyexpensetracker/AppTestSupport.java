/*
 * Static helpers shared by the Robolectric tests. freshApp must run first in each test's setup,
 * before anything reaches AppDatabase, because it clears the cached database and other singletons
 * and installs a WorkManager that runs work synchronously. click and clickMenu idle the main
 * looper after each action, so posted work has finished before the test asserts anything. db and
 * row give raw SQL access to the database the app itself opened, for checking stored rows.
 */
package com.ralsatec.dailyexpensetracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import app.support2.SupportHelper;
import app.ui.list.ItemRegistry;
import app.ui2.CategoryNameCache;
import cache.LanguageCache;
import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import common.LocalizedStrings;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import update.ChangeLanguageUpdateDb;

/**
 * Robolectric gives each test a new application and data folder but keeps the app's static singletons:
 * drop them so that each test opens its own database, and set WorkManager up as its start-up provider would.
 * The other helpers click, pick popup menu items and read the app's database for the job tests.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void freshApp() {
        // Without this reset a test would reuse the database of the test before, whose data folder
        // Robolectric has since replaced.
        AppDatabase.instance = null;
        ItemRegistry.instance = null;
        CategoryNameCache.instance = null;
        LanguageCache.instance = null;
        LanguageCache.languages = null;
        ChangeLanguageUpdateDb.instance = null;
        LocalizedStrings.instance = null;
        SupportHelper.instance = null;
        // Static screen settings are set back to fixed values, so a test that changed them cannot
        // affect the next one.
        GraphDayActivity.chartType = 2;
        GraphYearActivity.viewMode = 1;
        GraphMonthActivity.chartType = 1;
        com.google.android.gms.internal.ads.Me.answer = 1;
        // SynchronousExecutor runs enqueued work on the calling thread, so a job has finished by
        // the time the call that enqueued it returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    public static void click(View v) {
        v.performClick();
        // Runs the handlers and posts the click queued; without this, the following asserts would
        // see the state from before them.
        ShadowLooper.idleMainLooper();
    }

    /** Picks an item of the popup menu the last click opened. */
    public static void clickMenu(int itemId) {
        // Only the most recent popup is searched, so call this right after the click that opened
        // the menu.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(window.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matching by MenuItem id instead of title keeps the lookup independent of the app's
            // language.
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, 0);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails the test when no entry in the shown menu has that id.
        throw new AssertionError("menu item not shown: " + itemId);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        // Depth-first search: the loop condition stops at once for views that are not ViewGroups,
        // and the first ListView found is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) v).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        // A null here makes clickMenu fail with NullPointerException when it reads the adapter.
        return null;
    }

    /** The app's own open database. */
    public static SQLiteDatabase db() {
        // The SQLiteDatabase behind the app's connection, so raw SQL sees the rows the screens and
        // jobs wrote.
        return AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getConnection().database;
    }

    /** The first row's columns joined with "|". */
    public static String row(String sql) {
        try (Cursor cursor = db().rawQuery(sql, null)) {
            // Fails with the SQL as the message when the query returns no row; only the first row
            // is read.
            assertTrue(sql, cursor.moveToFirst());
            List<String> values = new ArrayList<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // getString gives numbers as text, so an integer 3 reads "3"; a NULL column gives
                // null, which String.join writes as "null".
                values.add(cursor.getString(i));
            }
            return String.join("|", values);
        }
    }
}

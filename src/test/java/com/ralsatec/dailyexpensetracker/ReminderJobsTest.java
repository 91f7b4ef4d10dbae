/*
 * Robolectric tests of the daily reminder: the settings path into the reminder screen or the
 * permission rationale, what the reminder screen stores, and when MyNotiWorker posts. setUp fixes
 * the shared preference file, the notification manager's shadow and today's weekday index. setDays
 * and runWorker use these so a test can choose the days and the hour and count the notifications.
 * The worker reads PERFERENCES_AT_HOUR, PERFERENCES_WEEKDAY_0..6 and
 * PERFERENCES_LAST_NOTI_DATE_TIME, so tests write these before running it. Work is looked up by
 * the unique name "MyNotiWorker".
 */
package com.ralsatec.dailyexpensetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.ralsatec.lib.noti.MyNotiWorker;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

/** Setting the daily reminder, and the worker that posts it. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {

    /**
     * Sunday first, so index i here lines up with PERFERENCES_WEEKDAY_i.
     */
    private static final int[] DAY_BOXES = {R.id.checkbox_select_sun, R.id.checkbox_select_mon,
            R.id.checkbox_select_tue, R.id.checkbox_select_wed, R.id.checkbox_select_thu,
            R.id.checkbox_select_fri, R.id.checkbox_select_sat};

    private Application app;
    private SharedPreferences prefs;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;
    /** Today's weekday key suffix, 0 = Sunday, as the worker maps it. */
    private int today;

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", Context.MODE_PRIVATE);
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0..6;
        // Wednesday, 4, becomes 3.
        today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * The third settings button starts either the reminder screen or the rationale, depending on
     * whether notifications are enabled. The caller gets whichever intent was started.
     */
    private Intent clickReminderButton() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_third_button).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(settings).getNextStartedActivity();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String hourText(Activity screen) {
        return ((EditText) screen.findViewById(R.id.editTextHour)).getText().toString();
    }

    private static boolean checked(Activity screen, int id) {
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    /**
     * Writes all seven weekday keys, so no earlier value is left behind: today gets todayOn and
     * every other day gets othersOn.
     */
    private void setDays(boolean todayOn, boolean othersOn) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < 7; i++) {
            editor.putBoolean("PERFERENCES_WEEKDAY_" + i, i == today ? todayOn : othersOn);
        }
        editor.commit();
    }

    /**
     * Builds the worker and runs doWork synchronously, outside any schedule. The returned count
     * covers every notification still posted, so callers must cancelAll to count a single run.
     */
    private int runWorker() {
        MyNotiWorker worker = TestListenableWorkerBuilder.from(app, MyNotiWorker.class).build();
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        return notifications.getAllNotifications().size();
    }

    /**
     * Formats as yyyy-MM-dd in Locale.US, the prefix the stored date-time strings are compared
     * against.
     */
    private static String date(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    @Test
    public void j22_allowed_reminderScreenShowsStoresAndSchedules() throws Exception {
        Intent next = clickReminderButton();
        assertEquals(SetNotiDateTimeActivity.class.getName(), next.getComponent().getClassName());

        SetNotiDateTimeActivity screen = Robolectric.buildActivity(SetNotiDateTimeActivity.class, next).setup().get();
        // With nothing stored, the screen opens at hour 10 with every day checked.
        assertEquals("10", hourText(screen));
        // The hour cannot be typed; it changes only through the am and pm buttons.
        assertFalse(screen.findViewById(R.id.editTextHour).isFocusable());
        for (int id : DAY_BOXES) {
            assertTrue(checked(screen, id));
        }
        // pm raises the hour by one, so 10 becomes 11. Unchecking Monday then saves WEEKDAY_1 as
        // false, and second_button saves and schedules one unique work.
        click(screen, R.id.pm_button);
        click(screen, R.id.checkbox_select_mon);
        click(screen, R.id.second_button);

        assertTrue(screen.isFinishing());
        assertEquals(11, prefs.getInt("PERFERENCES_AT_HOUR", -1));
        assertFalse(prefs.getBoolean("PERFERENCES_WEEKDAY_1", true));
        assertTrue(prefs.getBoolean("PERFERENCES_WEEKDAY_0", false));
        assertTrue(prefs.getBoolean("PERFERENCES_WEEKDAY_6", false));
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("MyNotiWorker").get();
        assertEquals(1, work.size());

        // A new screen reads the saved hour and days back.
        SetNotiDateTimeActivity again = Robolectric.buildActivity(SetNotiDateTimeActivity.class).setup().get();
        assertEquals("11", hourText(again));
        assertFalse(checked(again, R.id.checkbox_select_mon));
        assertTrue(checked(again, R.id.checkbox_select_sun));
    }

    @Test
    public void j22_notAllowed_rationaleOpensSettingsThenReminderOrStoresDenial() {
        notifications.setNotificationsEnabled(false);
        Intent next = clickReminderButton();
        assertEquals(ShowRequestNotiRationaleActivity.class.getName(), next.getComponent().getClassName());

        // Opens the app's notification settings; allowed there, the reminder screen follows.
        ShowRequestNotiRationaleActivity rationale =
                Robolectric.buildActivity(ShowRequestNotiRationaleActivity.class, next).setup().get();
        click(rationale, R.id.second_button);
        Intent system = shadowOf(rationale).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(app.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Notifications are enabled before a canceled result is returned. The screen still moves
        // on to the reminder screen, so it goes by the permission state, not by the result code.
        notifications.setNotificationsEnabled(true);
        shadowOf(rationale).receiveResult(system, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        Intent reminder = shadowOf(rationale).getNextStartedActivityForResult().intent;
        assertEquals(SetNotiDateTimeActivity.class.getName(), reminder.getComponent().getClassName());
        shadowOf(rationale).receiveResult(reminder, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertTrue(rationale.isFinishing());
        // Once the reminder screen returns, the rationale finishes with RESULT_OK and no denial is
        // stored.
        assertEquals(Activity.RESULT_OK, shadowOf(rationale).getResultCode());
        assertEquals("", prefs.getString("PERFERENCES_LAST_PERMISSION_REQUEST_DENIES", ""));

        // Declined: the denial is stored and the screen closes.
        ShowRequestNotiRationaleActivity declined =
                Robolectric.buildActivity(ShowRequestNotiRationaleActivity.class, next).setup().get();
        // Declining stores a denial string that starts with today's date and closes the screen
        // with RESULT_CANCELED.
        click(declined, R.id.first_button);
        assertTrue(declined.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined).getResultCode());
        assertTrue(prefs.getString("PERFERENCES_LAST_PERMISSION_REQUEST_DENIES", "").startsWith(date(Calendar.getInstance())));
    }

    @Test
    public void j23_scheduledWorkerPostsReminderOnMatchingDayAndHour() throws Exception {
        setDays(true, false);
        // Hour 0 is already reached at any time of day, and only today is enabled, so the first
        // run posts.
        prefs.edit().putInt("PERFERENCES_AT_HOUR", 0).commit();

        // The main screen schedules the worker, whose first run comes at once.
        Robolectric.buildActivity(AddNewExpenseActivity.class).setup();
        ShadowLooper.idleMainLooper();
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("MyNotiWorker").get();
        assertEquals(1, work.size());
        assertEquals(1, notifications.getAllNotifications().size());

        // It runs again each period: the next day's run posts again.
        manager.cancelAll();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // A stamp from yesterday passes the once-per-day check for the next periodic run.
        prefs.edit().putString("PERFERENCES_LAST_NOTI_DATE_TIME", date(yesterday) + " 23:59:59").commit();
        // Marks the period as elapsed, so the test driver runs the periodic work again without
        // waiting.
        WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(work.get(0).getId());
        ShadowLooper.idleMainLooper();
        List<Notification> posted = notifications.getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("my_channel_id", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("my_channel_id"));
        assertEquals(app.getString(R.string.noti_message),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.noti_icon_small, notification.getSmallIcon().getResId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AddNewExpenseActivity.class.getName(), tap.getComponent().getClassName());
        // After posting, the worker stamps today's date as the last notification.
        assertTrue(prefs.getString("PERFERENCES_LAST_NOTI_DATE_TIME", "").startsWith(date(Calendar.getInstance())));
    }

    @Test
    public void worker_postsOnlyOnTodaysWeekdayAtOrAfterTheHourOncePerDay() {
        prefs.edit().putInt("PERFERENCES_AT_HOUR", 0).commit();
        // Today is disabled while every other day is on, so nothing posts.
        setDays(false, true);
        assertEquals(0, runWorker());

        setDays(true, false);
        // The hour is set one past the current hour, so today's hour is not yet reached.
        prefs.edit().putInt("PERFERENCES_AT_HOUR", Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1).commit();
        assertEquals(0, runWorker());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        prefs.edit().putInt("PERFERENCES_AT_HOUR", 0)
                .putString("PERFERENCES_LAST_NOTI_DATE_TIME", date(yesterday) + " 23:59:59").commit();
        // Today on, hour 0 and a stamp from yesterday, so one notification posts and today is
        // stamped.
        assertEquals(1, runWorker());
        manager.cancelAll();
        // The second run finds today's stamp and posts nothing, even with the earlier notification
        // cleared.
        assertEquals(0, runWorker());
    }

    @Test
    public void reminderScreen_hourWrapsEveryDaySwitchesAllAndCancelStoresNothing() {
        prefs.edit().putInt("PERFERENCES_AT_HOUR", 0).commit();
        SetNotiDateTimeActivity screen = Robolectric.buildActivity(SetNotiDateTimeActivity.class).setup().get();
        assertEquals("0", hourText(screen));
        // The hour wraps both ways: am from 0 gives 23, and pm from 23 gives 0.
        click(screen, R.id.am_button);
        assertEquals("23", hourText(screen));
        click(screen, R.id.pm_button);
        assertEquals("0", hourText(screen));

        click(screen, R.id.checkbox_select_wed);
        // The everyday box sets all seven day boxes to its own state, overriding the Wednesday
        // click, and clears them when clicked again.
        click(screen, R.id.checkbox_select_everyday);
        for (int id : DAY_BOXES) {
            assertTrue(checked(screen, id));
        }
        click(screen, R.id.checkbox_select_everyday);
        for (int id : DAY_BOXES) {
            assertFalse(checked(screen, id));
        }

        click(screen, R.id.am_button);
        click(screen, R.id.first_button);
        assertTrue(screen.isFinishing());
        // 0 is the value the test wrote itself; the am change to 23 was never saved, and no
        // weekday key was written.
        assertEquals(0, prefs.getInt("PERFERENCES_AT_HOUR", -1));
        assertFalse(prefs.contains("PERFERENCES_WEEKDAY_0"));
    }
}

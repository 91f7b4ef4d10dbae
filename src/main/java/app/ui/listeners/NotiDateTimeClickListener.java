/*
 * Drives the notification schedule screen by an action code fixed at construction. Code 0 cancels,
 * 1 opens the system notification settings for this app, 2 and 3 step the reminder hour down or up
 * with wraparound, and any other code saves. Saving writes the seven weekday boxes and the hour to
 * preferences, calls MyNotiWorker.schedule, and closes the screen. The hour and the isAM flag are
 * shared state that the hour buttons keep in step, and updateHourText redraws them after each
 * change.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.app.Activity;

import com.ralsatec.dailyexpensetracker.SetNotiDateTimeActivity;
import com.ralsatec.lib.noti.MyNotiWorker;

import app.permission.PermissionDenyStore;
import app.support2.SupportHelper;
import timber.log.Timber;

public final class NotiDateTimeClickListener implements View.OnClickListener {
    public final int action;
    public final SetNotiDateTimeActivity activity;

    public NotiDateTimeClickListener(SetNotiDateTimeActivity setNotiDateTimeActivity, int i) {
        this.action = i;
        this.activity = setNotiDateTimeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent();
                SetNotiDateTimeActivity cancelActivity = this.activity;
                // Cancel returns RESULT_CANCELED with an empty intent and stores nothing.
                cancelActivity.setResult(Activity.RESULT_CANCELED, intent);
                cancelActivity.finish();
                return;
            case 1:
                Timber.d("openNotificationSettings: ---------------------------------------------------");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ---------------------------------------------------");
                Intent settingsIntent = new Intent();
                int i = Build.VERSION.SDK_INT;
                SetNotiDateTimeActivity settingsActivity = this.activity;
                // From API 26 the settings screen reads the package from the
                // android.provider.extra.APP_PACKAGE extra; older releases use the app_package and
                // app_uid extras, so those are sent instead. Both branches use the same action.
                if (i >= 26) {
                    settingsIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    settingsIntent.putExtra("android.provider.extra.APP_PACKAGE", settingsActivity.getPackageName());
                } else {
                    settingsIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    settingsIntent.putExtra("app_package", settingsActivity.getPackageName());
                    settingsIntent.putExtra("app_uid", settingsActivity.getApplicationInfo().uid);
                }
                // The settings screen is opened through the activity's timePickerLauncher, so its
                // return goes to that launcher's callback.
                settingsActivity.timePickerLauncher.launch(settingsIntent);
                return;
            case 2:
                int hourBefore = this.activity.atHour;
                // Hours run 0 to 23 and wrap: above 0 the hour drops by one, and 0 wraps to 23
                // with isAM false. isAM is true for new hours 0 to 12 and false for 13 to 23, so
                // going from 13 down to 12 sets isAM true.
                if (hourBefore > 0) {
                    SetNotiDateTimeActivity decreaseActivity = this.activity;
                    decreaseActivity.atHour = hourBefore - 1;
                    if (hourBefore - 1 > 12) {
                        decreaseActivity.isAM = false;
                    } else {
                        decreaseActivity.isAM = true;
                    }
                } else {
                    SetNotiDateTimeActivity wrapActivity = this.activity;
                    wrapActivity.atHour = 23;
                    wrapActivity.isAM = false;
                }
                this.activity.updateHourText();
                return;
            case 3:
                int hour = this.activity.atHour;
                // The mirror of the decrease: below 23 the hour rises by one, and 23 wraps to 0
                // with isAM true. For example, 12 up to 13 sets isAM false, and 11 up to 12 keeps
                // it true.
                if (hour < 23) {
                    SetNotiDateTimeActivity increaseActivity = this.activity;
                    increaseActivity.atHour = hour + 1;
                    if (hour + 1 > 12) {
                        increaseActivity.isAM = false;
                    } else {
                        increaseActivity.isAM = true;
                    }
                } else {
                    SetNotiDateTimeActivity wrapActivity = this.activity;
                    wrapActivity.atHour = 0;
                    wrapActivity.isAM = true;
                }
                this.activity.updateHourText();
                return;
            default:
                SetNotiDateTimeActivity saveActivity = this.activity;
                PermissionDenyStore store = saveActivity.preferences;
                // The boxes are stored under weekday keys 0 to 6 from Sunday to Saturday, so any
                // reader of these keys must use the same order.
                boolean isChecked = saveActivity.sundayBox.isChecked();
                boolean isChecked2 = this.activity.mondayBox.isChecked();
                boolean isChecked3 = this.activity.tuesdayBox.isChecked();
                boolean isChecked4 = this.activity.wednesdayBox.isChecked();
                boolean isChecked5 = this.activity.thursdayBox.isChecked();
                boolean isChecked6 = this.activity.fridayBox.isChecked();
                boolean isChecked7 = this.activity.saturdayBox.isChecked();
                SupportHelper helper = store.helper;
                Context context = store.context;
                SupportHelper.setPrefBoolean(context, "PERFERENCES_WEEKDAY_0", isChecked);
                SupportHelper.setPrefBoolean(context, "PERFERENCES_WEEKDAY_1", isChecked2);
                SupportHelper.setPrefBoolean(context, "PERFERENCES_WEEKDAY_2", isChecked3);
                SupportHelper.setPrefBoolean(context, "PERFERENCES_WEEKDAY_3", isChecked4);
                SupportHelper.setPrefBoolean(context, "PERFERENCES_WEEKDAY_4", isChecked5);
                SupportHelper.setPrefBoolean(context, "PERFERENCES_WEEKDAY_5", isChecked6);
                SupportHelper.setPrefBoolean(context, "PERFERENCES_WEEKDAY_6", isChecked7);
                PermissionDenyStore hourStore = this.activity.preferences;
                int atHour = this.activity.atHour;
                SupportHelper supportHelper = hourStore.helper;
                // Both the weekdays and the hour are written before MyNotiWorker.schedule is
                // called with the same context, so scheduling happens after the new settings are
                // stored.
                SupportHelper.setPrefInt(atHour, hourStore.context, "PERFERENCES_AT_HOUR");
                MyNotiWorker.schedule(hourStore.context);
                Intent resultIntent = new Intent();
                SetNotiDateTimeActivity finishActivity = this.activity;
                // Saving also finishes with RESULT_CANCELED, the same code as cancel, so the caller
                // can't tell the two apart by code.
                finishActivity.setResult(Activity.RESULT_CANCELED, resultIntent);
                finishActivity.finish();
                return;
        }
    }
}

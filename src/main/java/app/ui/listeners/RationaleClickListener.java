/*
 * Handles both buttons of the notification-permission rationale screen, chosen by mode. With 0 it
 * records the refusal and closes the screen with a cancelled result; with any other value it opens
 * the system notification settings for this app through the activity's launcher.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.permission.PermissionDenyStore;
import com.ralsatec.dailyexpensetracker.ShowRequestNotiRationaleActivity;
import timber.log.Timber;

// Click handler for the notification permission rationale screen; mode selects which button it serves.
public final class RationaleClickListener implements View.OnClickListener {

    public final int mode;
    public final ShowRequestNotiRationaleActivity activity;

    public RationaleClickListener(ShowRequestNotiRationaleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {
            case 0: {

                // The refusal is persisted via PermissionDenyStore before finishing, and the
                // caller receives RESULT_CANCELED with an empty Intent.
                PermissionDenyStore denyStore = new PermissionDenyStore(activity.context);
                denyStore.saveRequestPermissionDenied();

                Intent data = new Intent();
                activity.setResult(Activity.RESULT_CANCELED, data);
                activity.finish();
                break;
            }
            default: {
                Timber.d("openNotificationSettings: ---------------------------------------------------");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");
                Timber.d("openNotificationSettings: ");

                Intent intent = new Intent();

                // The Settings constants exist only from API 26. Older releases get the same
                // action as a literal, plus the package name and uid under the app_package and
                // app_uid keys.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());

                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", activity.getPackageName());
                    intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                }

                // Launching through notificationPermissionLauncher rather than startActivity hands
                // the return from settings to the callback the activity registered for that
                // launcher.
                activity.notificationPermissionLauncher.launch(intent);

            }
        }

    }

}

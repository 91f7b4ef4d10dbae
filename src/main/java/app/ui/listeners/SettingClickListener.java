/*
 * Routes taps on the settings screen by mode: 0 opens category management, 1 opens notification
 * time setup, and any other value opens language selection. For mode 1 the notification permission
 * is checked first, and if it is not granted the user is sent to the rationale screen instead of
 * the time setup.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.permission.PermissionChecker;
import com.ralsatec.dailyexpensetracker.ChangeLanguageActivity;
import com.ralsatec.dailyexpensetracker.ManageCategoryActivity;
import com.ralsatec.dailyexpensetracker.SetNotiDateTimeActivity;
import com.ralsatec.dailyexpensetracker.SettingActivity;
import com.ralsatec.dailyexpensetracker.ShowRequestNotiRationaleActivity;
import timber.log.Timber;

// Click handler for the settings screen buttons; mode selects which button it serves.
public final class SettingClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:{
                Timber.tag("CKH_SettingActivity").d("btAddExpence onClick: ");
                Intent intent = new Intent(activity, ManageCategoryActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 1:{
                Timber.tag("CKH_SettingActivity").d("btAddExpence onClick: ");
                Timber.tag("CKH_SettingActivity").d("notification()");
                // PermissionChecker is built on the activity's base context and consulted on every
                // tap, so a permission granted or revoked in system settings counts from the next
                // click.
                PermissionChecker permissionChecker = new PermissionChecker(activity.getBaseContext());
                boolean notiStatus = permissionChecker.checkPermission();

                if (!notiStatus) {
                    Timber.tag("CKH_SettingActivity").d("notification() Notifications permission not allow, request user to allow first. ");
                    activity.startActivity(new Intent(activity, ShowRequestNotiRationaleActivity.class));
                } else {
                    Timber.tag("CKH_SettingActivity").d("notification() Notifications permission allowed. go to config date time ");
                    activity.startActivity(new Intent(activity, SetNotiDateTimeActivity.class));
                }
                break;
            }
            // Any mode other than 0 or 1 lands here, so an unexpected value opens language
            // selection rather than doing nothing.
            default:{
                Timber.d("btChangeLanguage onClick: ");
                Intent intentLanguage = new Intent(activity, ChangeLanguageActivity.class);
                activity.startActivity(intentLanguage);
              break;
            }
        }

    }
}

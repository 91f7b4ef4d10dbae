/*
 * Handles the report button on the settings screen; the click only writes two debug log lines and
 * changes no state.
 */
package app.ui.listeners;

import android.view.View;

import com.ralsatec.dailyexpensetracker.SettingActivity;

import timber.log.Timber;

public final class ReportClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int[] values = SettingActivity.permissionRequestCodes;
        Timber.tag("CKH_SettingActivity").d("btAddIncome onClick: ");
        Timber.tag("CKH_SettingActivity").d("report()");
    }
}

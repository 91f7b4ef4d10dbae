package app.ui.listeners;

import android.view.View;

import com.ralsatec.dailyexpensetracker.SettingActivity;

import logging.Logger;

/**
 * Report button handler; a click only writes two debug log lines.
 */
public final class ReportClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int[] values = SettingActivity.permissionRequestCodes;
        Logger.tag("CKH_SettingActivity").debug("btAddIncome onClick: ");
        Logger.tag("CKH_SettingActivity").debug("report()");
    }
}

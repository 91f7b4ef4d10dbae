/*
 * Handles a tap on one bottom-bar icon, chosen by the index given at construction. A tap on an
 * inactive tab resets all icons on the shared BottomNav and marks that tab active with its
 * highlighted image. It then notifies NavActions, logs, and starts the tab's activity from the
 * BottomNav's activity. A tap on a tab that is already active does nothing.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralsatec.dailyexpensetracker.AddNewExpenseActivity;
import com.ralsatec.dailyexpensetracker.CalendarYearActivity;
import com.ralsatec.dailyexpensetracker.GraphMonthActivity;
import com.ralsatec.dailyexpensetracker.SettingActivity;
import com.ralsatec.dailyexpensetracker.R;

import timber.log.Timber;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Set once from BottomNav's constructor, which creates one listener per icon.
     */
    public final int index;
    public final BottomNav navBar;
    public final NavActions actions;

    public NavClickListener(BottomNav bottomNav, NavActions navActions, int i) {
        this.index = i;
        this.navBar = bottomNav;
        this.actions = navActions;
    }

    // index selects the tab: 0 today, 1 calendar, 2 report, anything else settings
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BottomNav bottomNav = this.navBar;
                // The active-flag guard stops a repeat tap from relaunching the same screen; for
                // example, after selectCalendar, tapping the calendar icon returns immediately.
                if (!bottomNav.todayActive) {
                    // The reset comes first because it clears every flag and image, including the
                    // ones set on the next two lines.
                    bottomNav.resetIcons();
                    bottomNav.todayActive = true;
                    bottomNav.todayIcon.setImageResource(R.drawable.ic_today_active);
                    // The callback runs before startActivity, so the host sees the new selection
                    // before the next activity is launched.
                    this.actions.onTodaySelected();
                    Timber.tag(BottomNav.logTag).d("gotoToday OnClick()");
                    Activity activity = bottomNav.activity;
                    // The bottom bar's own activity serves as the Intent context; the listener
                    // keeps no activity reference of its own.
                    activity.startActivity(new Intent(activity, AddNewExpenseActivity.class));
                    return;
                }
                return;
            case 1:
                BottomNav bottomNav2 = this.navBar;
                if (!bottomNav2.calendarActive) {
                    bottomNav2.resetIcons();
                    bottomNav2.calendarActive = true;
                    bottomNav2.calendarIcon.setImageResource(R.drawable.ic_calendar_active);
                    this.actions.onCalendarSelected();
                    Timber.tag(BottomNav.logTag).d("gotoCalendar OnClick()");
                    Activity activity = bottomNav2.activity;
                    activity.startActivity(new Intent(activity, CalendarYearActivity.class));
                    return;
                }
                return;
            case 2:
                BottomNav bottomNav3 = this.navBar;
                if (!bottomNav3.reportActive) {
                    bottomNav3.resetIcons();
                    bottomNav3.reportActive = true;
                    bottomNav3.reportIcon.setImageResource(R.drawable.ic_report_active);
                    this.actions.onReportSelected();
                    Timber.tag(BottomNav.logTag).d("gotoReport OnClick()");
                    Activity activity = bottomNav3.activity;
                    activity.startActivity(new Intent(activity, GraphMonthActivity.class));
                    return;
                }
                return;
            // Index 3 and any out-of-range value both land here and open SettingActivity.
            default:
                BottomNav bottomNav4 = this.navBar;
                if (!bottomNav4.settingActive) {
                    bottomNav4.resetIcons();
                    bottomNav4.settingActive = true;
                    bottomNav4.settingIcon.setImageResource(R.drawable.ic_setting_active);
                    this.actions.onSettingsSelected();
                    Timber.tag(BottomNav.logTag).d("gotoSetting OnClick()");
                    Activity activity = bottomNav4.activity;
                    activity.startActivity(new Intent(activity, SettingActivity.class));
                    return;
                }
                return;
        }
    }
}

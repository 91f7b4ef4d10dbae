/*
 * Drives a four-tab bottom bar. The constructor binds the today, calendar, report and setting
 * icons from the activity layout and gives each one a NavClickListener carrying its tab index.
 * Active state lives in four boolean flags paired with the icon images. resetIcons clears both,
 * and the select methods then mark one tab active without firing NavActions or starting an
 * activity.
 */
package app.ui2;

import android.app.Activity;
import android.widget.ImageView;

import com.ralsatec.dailyexpensetracker.R;

public final class BottomNav {
    public static final String logTag = "CKH_".concat(BottomNav.class.getSimpleName());

    public final Activity activity;
    public ImageView todayIcon = null;
    public ImageView calendarIcon = null;
    public ImageView reportIcon = null;
    public ImageView settingIcon = null;
    public boolean todayActive = false;
    public boolean calendarActive = false;
    public boolean reportActive = false;
    public boolean settingActive = false;

    /**
     * Must run after the activity has set its content view; a missing id makes findViewById return
     * null, and the next setOnClickListener then throws.
     */
    public BottomNav(Activity activity, NavActions actions) {
        this.activity = activity;

        this.todayIcon = activity.findViewById(R.id.navToday);
        this.calendarIcon = activity.findViewById(R.id.navCalendar);
        this.reportIcon = activity.findViewById(R.id.navReport);
        this.settingIcon = activity.findViewById(R.id.navSetting);

        // Indexes 0 to 3 must match the switch in NavClickListener.onClick, where any other index
        // falls through to settings.
        this.todayIcon.setOnClickListener(new NavClickListener(this, actions, 0));
        this.calendarIcon.setOnClickListener(new NavClickListener(this, actions, 1));
        this.reportIcon.setOnClickListener(new NavClickListener(this, actions, 2));
        this.settingIcon.setOnClickListener(new NavClickListener(this, actions, 3));
    }

    public final void resetIcons() {
        this.todayIcon.setImageResource(R.drawable.ic_today);
        this.calendarIcon.setImageResource(R.drawable.ic_calendar);
        this.reportIcon.setImageResource(R.drawable.ic_report);
        this.settingIcon.setImageResource(R.drawable.ic_setting);
        this.todayActive = false;
        this.calendarActive = false;
        this.reportActive = false;
        this.settingActive = false;
    }
    
    public final void selectCalendar() {
        resetIcons();
        this.calendarActive = true;
        this.calendarIcon.setImageResource(R.drawable.ic_calendar_active);
    }

    public final void selectReport() {
        resetIcons();
        this.reportActive = true;
        this.reportIcon.setImageResource(R.drawable.ic_report_active);
    }
}

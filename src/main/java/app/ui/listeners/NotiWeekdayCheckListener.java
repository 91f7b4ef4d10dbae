package app.ui.listeners;

import android.widget.CompoundButton;

import com.ralsatec.dailyexpensetracker.SetNotiDateTimeActivity;

/**
 * Master switch for the seven weekday checkboxes.
 */
public final class NotiWeekdayCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SetNotiDateTimeActivity activity;

    public NotiWeekdayCheckListener(SetNotiDateTimeActivity setNotiDateTimeActivity) {
        this.activity = setNotiDateTimeActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SetNotiDateTimeActivity setNotiDateTimeActivity = this.activity;
        // Checking sets all seven boxes and unchecking clears all seven, so this switch never
        // leaves a partial selection. setChecked fires a box's own listener only when its state
        // actually changes.
        if (z) {
            setNotiDateTimeActivity.weekdayCheckBox0.setChecked(true);
            this.activity.weekdayCheckBox1.setChecked(true);
            this.activity.weekdayCheckBox2.setChecked(true);
            this.activity.weekdayCheckBox3.setChecked(true);
            this.activity.weekdayCheckBox4.setChecked(true);
            this.activity.weekdayCheckBox5.setChecked(true);
            this.activity.weekdayCheckBox6.setChecked(true);
            return;
        }
        setNotiDateTimeActivity.weekdayCheckBox0.setChecked(false);
        this.activity.weekdayCheckBox1.setChecked(false);
        this.activity.weekdayCheckBox2.setChecked(false);
        this.activity.weekdayCheckBox3.setChecked(false);
        this.activity.weekdayCheckBox4.setChecked(false);
        this.activity.weekdayCheckBox5.setChecked(false);
        this.activity.weekdayCheckBox6.setChecked(false);
    }
}

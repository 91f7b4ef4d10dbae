/*
 * Acts as an all-days switch for the notification screen: whenever the watched button changes, all
 * seven weekday boxes on the activity are set to its new state.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.ralsatec.dailyexpensetracker.SetNotiDateTimeActivity;

public final class NotiWeekdayCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SetNotiDateTimeActivity activity;

    public NotiWeekdayCheckListener(SetNotiDateTimeActivity setNotiDateTimeActivity) {
        this.activity = setNotiDateTimeActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SetNotiDateTimeActivity setNotiDateTimeActivity = this.activity;
        // Checked sets every box from Sunday to Saturday; unchecked clears every one. Boxes
        // already in the target state are still set, and afterwards each box matches z whatever it
        // was before.
        if (z) {
            setNotiDateTimeActivity.sundayBox.setChecked(true);
            this.activity.mondayBox.setChecked(true);
            this.activity.tuesdayBox.setChecked(true);
            this.activity.wednesdayBox.setChecked(true);
            this.activity.thursdayBox.setChecked(true);
            this.activity.fridayBox.setChecked(true);
            this.activity.saturdayBox.setChecked(true);
            return;
        }
        setNotiDateTimeActivity.sundayBox.setChecked(false);
        this.activity.mondayBox.setChecked(false);
        this.activity.tuesdayBox.setChecked(false);
        this.activity.wednesdayBox.setChecked(false);
        this.activity.thursdayBox.setChecked(false);
        this.activity.fridayBox.setChecked(false);
        this.activity.saturdayBox.setChecked(false);
    }
}

/*
 * Handles the month calendar's popup: the CalendarMonthClickListener in target leads to the
 * CalendarMonthActivity, which either builds the monthly PDF or has the year calendar opened for
 * its shown year.
 */
package app.ui.menu;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ralsatec.dailyexpensetracker.CalendarMonthActivity;
import com.ralsatec.dailyexpensetracker.CalendarYearActivity;
import com.ralsatec.dailyexpensetracker.R;

import java.util.Calendar;

import timber.log.Timber;
import app.ui.listeners.CalendarMonthClickListener;

/**
 * Menu handler of the month calendar's popup (kind 18, target the CalendarMonthClickListener).
 * Report saves the monthly PDF and returns false; yearly opens the year calendar on the shown year
 * and returns true.
 */
public final class PopupMenuCallbackAlt implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public PopupMenuCallbackAlt(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // target must be a CalendarMonthClickListener or the cast throws; kind is not read.
        CalendarMonthActivity activity = ((CalendarMonthClickListener) target).activity;
        int itemId = item.getItemId();
        if (itemId == R.id.menu_report) {
            Timber.tag("CKH_CalendarMonthActivity").d("onMenuItemClick: ");
            // Report does not return here, so it falls through to return false like an unknown
            // item.
            activity.generateReportPDF();
        } else if (itemId == R.id.menu_yearly) {
            Timber.tag("CKH_CalendarMonthActivity").d("click on menu menu_yearly");
            Intent intent = new Intent(activity.context, CalendarYearActivity.class);
            // Only the year goes along, under the key CalendarMonthActivity itself reads; showing
            // March 2024 passes 2024.
            intent.putExtra("EXTRA_EXTRACT_SELECTED_YEAR", activity.calendar.get(Calendar.YEAR));
            activity.context.startActivity(intent);
            return true;
        }
        return false;
    }
}

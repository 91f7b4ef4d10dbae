/*
 * Handles the month graph's popup through the GraphMonthActivity reached from the
 * MonthGraphClickListener in target: it opens the day or year graph for the shown month, switches
 * between bar and pie charts, or builds the report.
 */
package callbacks;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ralsatec.dailyexpensetracker.GraphDayActivity;
import com.ralsatec.dailyexpensetracker.GraphMonthActivity;
import com.ralsatec.dailyexpensetracker.GraphYearActivity;
import com.ralsatec.dailyexpensetracker.R;

import java.util.Calendar;

import timber.log.Timber;
import app.ui.listeners.MonthGraphClickListener;

/**
 * Menu handler of the month graph's popup (kind 19, target the MonthGraphClickListener). Daily and
 * yearly open those graphs on the shown month and return true; chart switches and report return
 * false.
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
        // target must be a MonthGraphClickListener or the cast throws; kind is not read.
        GraphMonthActivity activity = ((MonthGraphClickListener) target).activity;
        int itemId = item.getItemId();
        if (itemId == R.id.menu_daily || itemId == R.id.menu_yearly) {
            Timber.tag("CKH_GraphMonthActivity").d("click on menu " + (itemId == R.id.menu_daily ? "menu_daily" : "menu_yearly"));
            Intent intent = new Intent(activity, itemId == R.id.menu_daily ? GraphDayActivity.class : GraphYearActivity.class);
            // Year and month go along as Calendar holds them, month counted from 0, so March 2024
            // passes 2024 and 2.
            intent.putExtra("EXTRA_EXTRACT_SELECTED_YEAR", activity.calendar.get(Calendar.YEAR));
            intent.putExtra("EXTRA_EXTRACT_SELECTED_MONTH", activity.calendar.get(Calendar.MONTH));
            activity.startActivity(intent);
            return true;
        }
        // The charts are rebuilt only when the type actually changes.
        if (itemId == R.id.menu_bar_chart && GraphMonthActivity.chartType != 1) {
            GraphMonthActivity.chartType = 1;
            activity.setupCharts();
        } else if (itemId == R.id.menu_pie_chart && GraphMonthActivity.chartType != 2) {
            GraphMonthActivity.chartType = 2;
            activity.setupCharts();
        } else if (itemId == R.id.menu_report) {
            // Report, a chart switch and picking the chart already shown all end in return false.
            activity.generateReportPdf();
        }
        return false;
    }
}

/*
 * Handles clicks on the monthly graph screen, one instance per control with the action code set at
 * construction. Codes 0 and 1 move the activity's calendar back or forward one month and rebuild
 * the charts. Code 2 opens a month-and-year picker, 3 and 4 toggle the income or expense series,
 * and any other code opens the chart-type popup menu.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.ralsatec.dailyexpensetracker.GraphMonthActivity;
import com.ralsatec.dailyexpensetracker.R;
import androidx.appcompat.widget.PopupMenu;

import app.ui.dialog.DatePickerFragment;
import callbacks.PopupMenuCallbackAlt;
import timber.log.Timber;
import androidx.appcompat.view.SupportMenuInflater;

public final class MonthGraphClickListener implements View.OnClickListener {
    public final int action;
    public final GraphMonthActivity activity;

    public MonthGraphClickListener(GraphMonthActivity graphMonthActivity, int i) {
        this.action = i;
        this.activity = graphMonthActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Timber.tag("CKH_GraphDayActivity").d("ivPrev onClick: ");
                // Field 2 is the value later handed to the picker as its month; stepping it by one
                // moves the shown month, and setupCharts redraws for it.
                this.activity.calendar.add(2, -1);
                this.activity.setupCharts();
                return;
            case 1:
                Timber.tag("CKH_GraphDayActivity").d("ivNext onClick: ");
                this.activity.calendar.add(2, 1);
                this.activity.setupCharts();
                return;
            case 2:
                Timber.tag("CKH_GraphDayActivity").d("onClick: tvDate back to Year");
                // The picker is seeded with the calendar's year (field 1) and month (field 2) and
                // shows both, under the monthly title; its result goes to the activity set as
                // hostActivity.
                int i = this.activity.calendar.get(1);
                int i2 = this.activity.calendar.get(2);
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                GraphMonthActivity graphMonthActivity = this.activity.activity;
                Integer titleResId = R.string.setGraphMonth;
                datePickerFragment.hostActivity = graphMonthActivity;
                datePickerFragment.showYear = true;
                datePickerFragment.showMonth = true;
                datePickerFragment.titleResId = titleResId;
                datePickerFragment.year = i;
                datePickerFragment.month = i2;
                datePickerFragment.showDialog(this.activity.activity.getSupportFragmentManager(), "MonthYearPickerDialog");
                return;
            case 3:
                Timber.tag("CKH_GraphDayActivity").d("onClick: ivIncomeVisible  before click isIncomeVisible=%s", this.activity.isIncomeVisible);
                GraphMonthActivity.toggleVisibility(this.activity, 1);
                return;
            case 4:
                Timber.tag("CKH_GraphDayActivity").d("onClick: ivExpenseVisible  before click isExpenseVisible=%s", this.activity.isExpenseVisible);
                GraphMonthActivity.toggleVisibility(this.activity, 2);
                return;
            default:
                PopupMenu popup = new PopupMenu(this.activity.activity, view);
                MenuBuilder menu = (MenuBuilder) popup.getMenu();
                new SupportMenuInflater(this.activity.activity).inflate(R.menu.menu_graph_popup, menu);
                // The monthly entry is disabled as the current view, and the spacer entry gets an
                // empty layout as its action view instead of being hidden.
                menu.findItem(R.id.menu_monthly).setEnabled(false);
                menu.findItem(R.id.menu_spacer).setActionView(LayoutInflater.from(this.activity.activity).inflate(R.layout.layout_empty_menu_action, null));
                // chartType 1 disables the bar entry and 2 disables the pie entry, so the active
                // chart type cannot be picked again; other values disable neither.
                int i3 = GraphMonthActivity.chartType;
                if (i3 == 1) {
                    menu.findItem(R.id.menu_bar_chart).setEnabled(false);
                } else if (i3 == 2) {
                    menu.findItem(R.id.menu_pie_chart).setEnabled(false);
                }
                // Icons are forced on.
                menu.setOptionalIconsVisible(true);
                // Menu item clicks go to PopupMenuCallbackAlt with code 19 and this listener.
                popup.setOnMenuItemClickListener(new PopupMenuCallbackAlt(19, this));
                popup.show();
                return;
        }
    }
}

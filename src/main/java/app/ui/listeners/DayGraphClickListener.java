/*
 * Handles every click on the daily graph screen, with one instance per control and the action code
 * fixed at construction. Codes 0 and 1 step the activity's selected date back or forward one day
 * and redraw the pie charts. Code 2 opens a date picker, 3 and 4 toggle income or expense
 * categories, and any other code opens the chart-type popup menu.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.ralsatec.dailyexpensetracker.GraphDayActivity;
import com.ralsatec.dailyexpensetracker.R;
import androidx.appcompat.widget.PopupMenu;

import app.ui.MultiCallbackHolder;
import timber.log.Timber;
import androidx.appcompat.view.SupportMenuInflater;

public final class DayGraphClickListener implements View.OnClickListener {
    public final int action;
    public final GraphDayActivity activity;

    public DayGraphClickListener(GraphDayActivity graphDayActivity, int i) {
        this.action = i;
        this.activity = graphDayActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Timber.tag("CKH_GraphDayActivity").d("ivPrev onClick: ");
                // Field 5 is the one passed as the day to the date picker below; the charts are
                // rebuilt after each shift so they match the new date.
                this.activity.selectedDate.add(5, -1);
                this.activity.setupPieCharts();
                return;
            case 1:
                Timber.tag("CKH_GraphDayActivity").d("ivNext onClick: ");
                this.activity.selectedDate.add(5, 1);
                this.activity.setupPieCharts();
                return;
            case 2:
                Timber.tag("CKH_GraphDayActivity").d("onClick: tvDate " + " show date picker");
                GraphDayActivity graphDayActivity = this.activity;
                // The picker starts at the selected year, month and day; the chosen date comes
                // back through ExpenseDateSetListener with code 1.
                DatePickerDialog datePickerDialog = new DatePickerDialog(graphDayActivity.activity,
                        new ExpenseDateSetListener(1, graphDayActivity),
                        graphDayActivity.selectedDate.get(1), graphDayActivity.selectedDate.get(2),
                        graphDayActivity.selectedDate.get(5));
                datePickerDialog.show();
                return;
            case 3:
                Timber.tag("CKH_GraphDayActivity").d("onClick: ivIncomeVisible  before click isIncomeVisible=%s", this.activity.isIncomeVisible);
                GraphDayActivity.toggleCategoryVisibility(this.activity, 1);
                return;
            case 4:
                Timber.tag("CKH_GraphDayActivity").d("onClick: ivExpenseVisible  before click isExpenseVisible=%s", this.activity.isExpenseVisible);
                GraphDayActivity.toggleCategoryVisibility(this.activity, 2);
                return;
            default:
                // The popup is the shared graph menu trimmed for this screen: the daily entry is
                // disabled as the current view, and the pie, bar and spacer entries are hidden.
                PopupMenu popup = new PopupMenu(this.activity.activity, view);
                MenuBuilder menu = (MenuBuilder) popup.getMenu();
                new SupportMenuInflater(this.activity.activity).inflate(R.menu.menu_graph_popup, menu);
                menu.findItem(R.id.menu_daily).setEnabled(false);
                menu.findItem(R.id.menu_pie_chart).setVisible(false);
                menu.findItem(R.id.menu_bar_chart).setVisible(false);
                menu.findItem(R.id.menu_spacer).setVisible(false);
                // chartType 1 disables the bar entry and 2 the pie entry; any other value leaves
                // both as they are.
                int i = GraphDayActivity.chartType;
                if (i == 1) {
                    menu.findItem(R.id.menu_bar_chart).setEnabled(false);
                } else if (i == 2) {
                    menu.findItem(R.id.menu_pie_chart).setEnabled(false);
                }
                // Icons are forced on.
                menu.setOptionalIconsVisible(true);
                // Menu item clicks go to MultiCallbackHolder with code 23 and this listener.
                popup.setOnMenuItemClickListener(new MultiCallbackHolder(23, this));
                popup.show();
                return;
        }
    }
}

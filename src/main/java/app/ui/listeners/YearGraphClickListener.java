/*
 * Handles clicks on the yearly graph screen, with one instance per control and an action code set
 * at construction. Codes 0 and 1 move the selected date back or forward one year and rebuild the
 * charts. Code 2 opens a year picker, 3 and 4 toggle the income or expense series, and any other
 * code opens the chart-type popup menu.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.ralsatec.dailyexpensetracker.GraphYearActivity;
import com.ralsatec.dailyexpensetracker.R;
import androidx.appcompat.widget.PopupMenu;

import app.support.DelegatingAdapter;
import app.ui.dialog.DatePickerFragment;
import timber.log.Timber;
import androidx.appcompat.view.SupportMenuInflater;

public final class YearGraphClickListener implements View.OnClickListener {
    public final int action;
    public final GraphYearActivity activity;

    public YearGraphClickListener(GraphYearActivity graphYearActivity, int i) {
        this.action = i;
        this.activity = graphYearActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Timber.tag("CKH_GraphDayActivity").d("ivPrev onClick: ");
                // Field 1 is the one handed to the picker below as the year, so each step moves
                // the shown year by one before setupCharts redraws.
                this.activity.selectedDate.add(1, -1);
                this.activity.setupCharts();
                return;
            case 1:
                Timber.tag("CKH_GraphDayActivity").d("ivNext onClick: ");
                this.activity.selectedDate.add(1, 1);
                this.activity.setupCharts();
                return;
            case 2:
                Timber.tag("CKH_GraphDayActivity").d("onClick: tvDate");
                // The picker gets both year and month from the selected date but shows only the
                // year, under the yearly title; its tag is the same one the monthly screen uses.
                int i = this.activity.selectedDate.get(1);
                int i2 = this.activity.selectedDate.get(2);
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                GraphYearActivity graphYearActivity = this.activity.activity;
                Integer titleResId = R.string.setGraphYear;
                datePickerFragment.hostActivity = graphYearActivity;
                datePickerFragment.showYear = true;
                datePickerFragment.showMonth = false;
                datePickerFragment.titleResId = titleResId;
                datePickerFragment.year = i;
                datePickerFragment.month = i2;
                datePickerFragment.showDialog(this.activity.activity.getSupportFragmentManager(), "MonthYearPickerDialog");
                return;
            case 3:
                Timber.tag("CKH_GraphDayActivity").d("onClick: ivIncomeVisible  before click isIncomeVisible=" + this.activity.isIncomeVisible);
                GraphYearActivity.toggleTypeVisible(this.activity, 1);
                return;
            case 4:
                Timber.tag("CKH_GraphDayActivity").d("onClick: ivExpenseVisible  before click isExpenseVisible=%s", this.activity.isExpenseVisible);
                GraphYearActivity.toggleTypeVisible(this.activity, 2);
                return;
            default:
                PopupMenu popup = new PopupMenu(this.activity.activity, view);
                MenuBuilder menu = (MenuBuilder) popup.getMenu();
                new SupportMenuInflater(this.activity.activity).inflate(R.menu.menu_graph_popup, menu);
                // The yearly entry is disabled as the current view. Unlike the daily menu, no
                // entries are hidden here.
                menu.findItem(R.id.menu_yearly).setEnabled(false);
                // viewMode 1 disables the bar entry and 2 disables the pie entry; other values
                // leave both enabled.
                int i3 = GraphYearActivity.viewMode;
                if (i3 == 1) {
                    menu.findItem(R.id.menu_bar_chart).setEnabled(false);
                } else if (i3 == 2) {
                    menu.findItem(R.id.menu_pie_chart).setEnabled(false);
                }
                // Icons are forced on.
                menu.setOptionalIconsVisible(true);
                // Item clicks are routed through DelegatingAdapter with code 24 and this listener.
                popup.setOnMenuItemClickListener(new DelegatingAdapter(24, this));
                popup.show();
                return;
        }
    }
}

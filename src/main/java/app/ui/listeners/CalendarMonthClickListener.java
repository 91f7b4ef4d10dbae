/*
 * Routes clicks on the monthly calendar screen by the int given at construction. Values 0 and 1
 * move the shared Calendar one month and call onMonthChanged; 2, 3 and 4 flip one of the
 * showIncome, showExpense and showBalance flags, swap a button icon, show or hide a label and
 * redraw with displayList(false); 5 opens a month and year picker; any other value opens the graph
 * popup menu. All state read and written lives on the host activity.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.SupportMenuInflater;
import timber.log.Timber;
import app.ui.dialog.DatePickerFragment;
import app.ui.menu.PopupMenuCallbackAlt;

import com.ralsatec.dailyexpensetracker.CalendarMonthActivity;
import com.ralsatec.dailyexpensetracker.R;
import androidx.appcompat.widget.PopupMenu;

public class CalendarMonthClickListener implements View.OnClickListener {

    private static final String TAG = "XYZ_CalendarMonthActivity";

    public final CalendarMonthActivity activity;

    public final int info;

    public CalendarMonthClickListener(CalendarMonthActivity activity, int info) {
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch(this.info){
            case 1:{
                Timber.tag(TAG).d("ivNext onClick: ");
                // Field 2 is Calendar.MONTH; add() carries into the year, so stepping back from
                // January gives December of the year before, and the day is clamped when the new
                // month is shorter.
                this.activity.calendar.add(2, 1);
                this.activity.onMonthChanged();
                break;
            }
            case 2:{
                // The flag flips first and the icon and label then follow its new value, so the
                // visuals match the flag before the redraw.
                this.activity.showIncome = !this.activity.showIncome;
                if (this.activity.showIncome) {
                    this.activity.settingButton.setImageResource(R.drawable.ic_visibility_income);
                    this.activity.settingLabel.setVisibility(View.VISIBLE);
                } else {
                    this.activity.settingButton.setImageResource(R.drawable.ic_visibility_off_income);
                    this.activity.settingLabel.setVisibility(View.GONE);
                }
                this.activity.displayList(false);
                break;
            }
            case 3:{
                this.activity.showExpense = !this.activity.showExpense;
                if (this.activity.showExpense) {
                    this.activity.reportButton.setImageResource(R.drawable.ic_visibility_expense);
                    this.activity.todayLabel.setVisibility(View.VISIBLE);
                } else {
                    this.activity.reportButton.setImageResource(R.drawable.ic_visibility_off_expense);
                    this.activity.todayLabel.setVisibility(View.GONE);
                }
                this.activity.displayList(false);
                break;
            }
            case 4:{
                this.activity.showBalance = !this.activity.showBalance;
                if (this.activity.showBalance) {
                    this.activity.calendarButton.setImageResource(R.drawable.ic_visibility_expense);
                    this.activity.reportLabel.setVisibility(View.VISIBLE);
                } else {
                    this.activity.calendarButton.setImageResource(R.drawable.ic_visibility_off_expense);
                    this.activity.reportLabel.setVisibility(View.GONE);
                }
                this.activity.displayList(false);
                break;
            }
            case 0:{
                Timber.tag(TAG).d("ivPrev onClick: ");
                this.activity.calendar.add(2, -1);
                this.activity.onMonthChanged();
                break;
            }
            case 5:{
                Timber.tag(TAG).d("onClick: tvDate  show date picker");
                int selectedYear = this.activity.calendar.get(1);
                // Calendar.MONTH is zero-based, and the fragment receives it unchanged together
                // with the year; both its year and month fields are shown.
                int selectedMonth = this.activity.calendar.get(2);
                DatePickerFragment dialogFragment = new DatePickerFragment();
                CalendarMonthActivity activity = this.activity.context;
                dialogFragment.hostActivity = activity;
                dialogFragment.showYear = true;
                dialogFragment.showMonth = true;
                dialogFragment.titleResId = R.string.pick_month_year;
                dialogFragment.year = selectedYear;
                dialogFragment.month = selectedMonth;
                dialogFragment.show(this.activity.context.getSupportFragmentManager(), "MonthYearPickerDialog");
                break;
            }
            default:{
                CalendarMonthActivity activity = this.activity.context;
                PopupMenu popupMenu = new PopupMenu(activity, view);
                new SupportMenuInflater(activity).inflate(R.menu.menu_graph_popup, popupMenu.getMenu());
                // The monthly entry is disabled on this screen, leaving the other graph entries
                // selectable. The next line's cast relies on appcompat's PopupMenu holding a
                // MenuBuilder and makes item icons visible; choices go to PopupMenuCallbackAlt
                // with mode 18 and this listener.
                popupMenu.getMenu().findItem(R.id.menu_monthly).setEnabled(false);
                ((MenuBuilder) popupMenu.getMenu()).setOptionalIconsVisible(true);
                popupMenu.setOnMenuItemClickListener(new PopupMenuCallbackAlt(18, this));
                popupMenu.show();
                break;
            }
        }

    }
}

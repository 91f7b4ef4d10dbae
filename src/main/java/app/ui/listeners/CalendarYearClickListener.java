/*
 * Routes clicks on the yearly calendar screen by the int given at construction. Values 0 and 1
 * move the shared Calendar by one year and call onYearChanged; 2, 3 and 4 flip the showIncome,
 * showExpense and showBalance flags, set the matching button icon and redraw with
 * displayList(false); 5 opens a picker limited to the year; any other value opens the graph popup
 * menu with the yearly entry disabled. The toggles here change no label visibility.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.SupportMenuInflater;
import app.support.DelegatingAdapter;
import timber.log.Timber;
import app.ui.dialog.DatePickerFragment;

import com.ralsatec.dailyexpensetracker.CalendarYearActivity;
import com.ralsatec.dailyexpensetracker.R;
import androidx.appcompat.widget.PopupMenu;

public class CalendarYearClickListener implements View.OnClickListener {

    private static final String TAG = "XYZ_CalendarYearActivity";

    public final CalendarYearActivity activity;

    public final int info;

    public CalendarYearClickListener(CalendarYearActivity activity, int info) {
        this.info = info;
        this.activity = activity;
    }

        @Override
        public void onClick(View view) {
            switch (this.info) {
                case 0: {
                    Timber.tag(TAG).d("ivPrev onClick: ");
                    // Field 1 is Calendar.YEAR; month and day stay as they are, except that a leap
                    // day moves to the last day of February in a year without one.
                    this.activity.calendar.add(1, -1);
                    this.activity.onYearChanged();
                    break;
                }
                case 2: {
                    // The flag flips before the icon is chosen, so the icon shows the new state by
                    // the time displayList runs.
                    this.activity.showIncome = !this.activity.showIncome;
                    if (this.activity.showIncome) {
                        this.activity.settingButton.setImageResource(R.drawable.ic_visibility_income);
                    }else{
                        this.activity.settingButton.setImageResource(R.drawable.ic_visibility_off_income);
                    }
                    this.activity.displayList(false);
                    break;
                }
                case 4: {
                    this.activity.showBalance = !this.activity.showBalance;
                    if (this.activity.showBalance) {
                        this.activity.calendarButton.setImageResource(R.drawable.ic_visibility_expense);
                    } else {
                        this.activity.calendarButton.setImageResource(R.drawable.ic_visibility_off_expense);
                    }
                    this.activity.displayList(false);
                    break;
                }
                case 5: {
                    Timber.tag(TAG).d("onClick: tvDate  show date picker");
                    int selectedYear = this.activity.calendar.get(1);
                    int selectedMonth = this.activity.calendar.get(2);
                    DatePickerFragment dialogFragment = new DatePickerFragment();
                    CalendarYearActivity activity = this.activity.context;
                    dialogFragment.hostActivity = activity;
                    dialogFragment.showYear = true;
                    // Only the year is shown, yet the current zero-based month is still passed
                    // along with it.
                    dialogFragment.showMonth = false;
                    dialogFragment.titleResId = R.string.pick_year;
                    dialogFragment.year = selectedYear;
                    dialogFragment.month = selectedMonth;
                    dialogFragment.show(this.activity.context.getSupportFragmentManager(), "MonthYearPickerDialog");
                    break;
                }
                case 1: {
                    Timber.tag(TAG).d("ivNext onClick: ");
                    this.activity.calendar.add(1, 1);
                    this.activity.onYearChanged();
                    break;
                }
                case 3: {
                    this.activity.showExpense = !this.activity.showExpense;
                    if (this.activity.showExpense) {
                        this.activity.reportButton.setImageResource(R.drawable.ic_visibility_expense);
                    }else{
                        this.activity.reportButton.setImageResource(R.drawable.ic_visibility_off_expense);
                    }
                    this.activity.displayList(false);
                    break;
                }
                // As the last branch it needs no break. It logs through Timber without the class
                // tag, unlike the other cases.
                default: {
                    Timber.d("fab onClick() start ");
                    CalendarYearActivity activity = this.activity.context;
                    PopupMenu popupMenu = new PopupMenu(activity, view);
                    new SupportMenuInflater(activity).inflate(R.menu.menu_graph_popup, popupMenu.getMenu());
                    // The yearly entry is disabled here. The cast below relies on appcompat's
                    // PopupMenu holding a MenuBuilder and makes item icons visible, and choices go
                    // to DelegatingAdapter with mode 23 and this listener.
                    popupMenu.getMenu().findItem(R.id.menu_yearly).setEnabled(false);
                    ((MenuBuilder) popupMenu.getMenu()).setOptionalIconsVisible(true);
                    popupMenu.setOnMenuItemClickListener(new DelegatingAdapter(23, this));
                    popupMenu.show();
                    Timber.d("fab onclick  end");
                }
            }

        }
}

/*
 * Routes clicks on the add-expense screen by the int given at construction: stepping the shared
 * Calendar a day back or forward, switching the list between type 1 and 2, opening the category
 * keyword dialog for a new entry of type 1 or 2, or picking a date. Each path changes the
 * activity's state and then has it refresh through updateDate, reloadList or the dialog.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import app.ui.dialog.CategoryKeywordDialog;

import com.ralsatec.dailyexpensetracker.AddNewExpenseActivity;

import java.util.Calendar;

import timber.log.Timber;

public class AddNewExpenseClickListener implements View.OnClickListener {

    private static final String TAG = "XYZ_AddNewExpenseActivity";

    public final AddNewExpenseActivity activity;
    public final int info;

    public AddNewExpenseClickListener(AddNewExpenseActivity activity, int info){
            this.info = info;
            this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch(this.info){
            case 1:{
                Timber.tag(TAG).d("ivNext onClick: ");
                // Field 5 is Calendar.DAY_OF_MONTH; add() carries into the month, so the last day
                // of a month steps to the first of the next. Cases 0 and 1 use calendar without a
                // null check, so it must be set before these clicks.
                this.activity.calendar.add(5, 1);
                this.activity.updateDate();
                break;
            }
            case 2:{
                this.activity.switchType(1);
                // reloadList runs after switchType so it sees the type just set.
                this.activity.reloadList(false);
                break;
            }
            case 3:{
                this.activity.switchType(2);
                this.activity.reloadList(false);
                break;
            }
            case 4:{
                Timber.tag(TAG).d("btAddIncome onClick: ");
                Timber.tag(TAG).d("addIncome()");
                // The dialog gets the activity's own Calendar reference, not a copy, and all its
                // fields are set before build() and show().
                CategoryKeywordDialog categoryKeywordDialog = new CategoryKeywordDialog();
                AddNewExpenseActivity activity = this.activity.context;
                Calendar calendar = this.activity.calendar;
                categoryKeywordDialog.activity = activity;
                categoryKeywordDialog.expense = activity;
                // No record is set here, unlike the edit path in the record menu.
                categoryKeywordDialog.type = 1;
                categoryKeywordDialog.calendar = calendar;
                categoryKeywordDialog.build();
                categoryKeywordDialog.dialog.show();
                break;
            }
            case 5:{
                Timber.tag(TAG).d("btAddExpence onClick: ");
                Timber.tag(TAG).d("addExpense()");
                CategoryKeywordDialog categoryKeywordDialog = new CategoryKeywordDialog();
                AddNewExpenseActivity activity = this.activity.context;
                Calendar calendar = this.activity.calendar;
                categoryKeywordDialog.activity = activity;
                categoryKeywordDialog.expense = activity;
                categoryKeywordDialog.type = 2;
                categoryKeywordDialog.calendar = calendar;
                categoryKeywordDialog.build();
                categoryKeywordDialog.dialog.show();
                break;
            }
            case 0:{
                Timber.tag(TAG).d("ivPrev onClick: ");
                this.activity.calendar.add(5, -1);
                this.activity.updateDate();
                break;
            }
            default:{
                Timber.tag(TAG).d("onClick: tvDate  show date picker");
                // Only this path creates the Calendar when it is null, before year, month and day
                // are read from it.
                if (this.activity.calendar == null) {
                    this.activity.calendar = Calendar.getInstance();
                }
                int year = this.activity.calendar.get(1);
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month needs no
                // shift; the picked date comes back through ExpenseDateSetListener mode 0, which
                // writes it into this same calendar and calls updateDate.
                int month = this.activity.calendar.get(2);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity.context, new ExpenseDateSetListener(0, this), year, month, this.activity.calendar.get(5));
                datePickerDialog.show();
            }
        }

    }
}

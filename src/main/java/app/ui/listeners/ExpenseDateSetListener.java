/*
 * Writes a date picked in a DatePickerDialog into a Calendar owned by another screen and has that
 * screen refresh; the int chosen at construction decides how the target object is cast.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralsatec.dailyexpensetracker.GraphDayActivity;

import java.util.Calendar;

public class ExpenseDateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Must be an AddNewExpenseClickListener when value is 0 and a GraphDayActivity otherwise, or
     * the cast throws ClassCastException.
     */
    public final Object target;
    public final int value;

    public ExpenseDateSetListener(int value, Object info) {
        this.value = value;
        this.target = info;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        switch(this.value){
            default:{
                // the day graph shows the picked day
                ((GraphDayActivity)this.target).selectedDate.set(Calendar.YEAR, year);
                ((GraphDayActivity)this.target).selectedDate.set(Calendar.MONTH, month);
                ((GraphDayActivity)this.target).selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                ((GraphDayActivity)this.target).setupPieCharts();
                break;
            }
            // The picker's month is zero-based like Calendar.MONTH, so it is stored as given
            // before updateDate runs.
            case 0:{
                ((AddNewExpenseClickListener)this.target).activity.calendar.set(Calendar.YEAR, year);
                ((AddNewExpenseClickListener)this.target).activity.calendar.set(Calendar.MONTH, month);
                ((AddNewExpenseClickListener)this.target).activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                ((AddNewExpenseClickListener)this.target).activity.updateDate();
                break;
            }
        }
    }
}

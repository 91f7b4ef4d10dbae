package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.l_2;
import androidx.fragment.app.r_2;

import app.alert.AlertParams;
import app.consent.DateFormats;
import app.widget.DialogBuilder;

import com.ralsatec.dailyexpensetracker.R;

import java.util.Calendar;

/**
 * Month and year picker shown as a dialog. titleResId and dateSetListener must be set before the
 * dialog is built.
 */
public class DatePickerFragment extends l_2 {
	/** NumberPicker for select year and month **/
	public NumberPicker yearPicker, monthPicker;

	/** Title of the date picker **/
	public TextView titleView = null;

	/** Whether to show the month of Date Picker **/
	public boolean showMonth = true;

	/** Whether to show the year of Date Picker **/
	public boolean showYear = true;

	/** The default month **/
	public int initialMonth = -1;

	/** The default year **/
	public int initialYear = -1;

	/** Listen date selection change **/
	public DatePickerDialog.OnDateSetListener dateSetListener;

	/** Resource id for Title of the date picker (TextView) **/
	public Integer titleResId;

	@Override
	public final Dialog F() {
    r_2 host = J ;
    DialogBuilder builder = new DialogBuilder(host == null ? null : host.r);
		AlertParams params = (AlertParams) builder.params;
	
	r_2 activity = J ;
	LayoutInflater inflater = (activity == null ? null : activity.r).getLayoutInflater();

		final Calendar cal = Calendar.getInstance();

		@SuppressLint("InflateParams")
		View dialogView = inflater.inflate(R.layout.dialog_date_picker, null);

		titleView = (TextView) dialogView.findViewById(R.id.Date_title);

		monthPicker = (NumberPicker) dialogView.findViewById(R.id.np_month);
		yearPicker = (NumberPicker) dialogView.findViewById(R.id.np_year);

		// set month
		monthPicker.setMinValue(0);
		// Displayed names need a range of exactly monthNames.length values. The later 0–11 range
		// must keep that same length.
		monthPicker.setMaxValue(DateFormats.monthNames.length - 1);
		monthPicker.setDisplayedValues(DateFormats.monthNames);
		monthPicker.setWrapSelectorWheel(true);

		// set title
		titleView.setText((int) titleResId);

		// set month
		monthPicker.setMinValue(Calendar.JANUARY);
		monthPicker.setMaxValue(Calendar.DECEMBER);
		if (initialMonth >= 0) {
			monthPicker.setValue(initialMonth);
		} else {
			// Calendar months are 0-based, so the picker value is 0 for January and 11 for
			// December.
			monthPicker.setValue(cal.get(Calendar.MONTH));
		}

		// set year
		int year = cal.get(Calendar.YEAR);
		// Years run from two before the current year up to 2099, e.g. a current year Y gives Y-2
		// to 2099.
		yearPicker.setMinValue(year - 2);
		yearPicker.setMaxValue(2099);
		if (initialYear >= 0) {
			yearPicker.setValue(initialYear);
		} else {
			yearPicker.setValue(year);
		}

		if (showMonth) {
			monthPicker.setVisibility(View.VISIBLE);
		} else {
			monthPicker.setVisibility(View.GONE);
		}

		if (showYear) {
			yearPicker.setVisibility(View.VISIBLE);
		} else {
			yearPicker.setVisibility(View.GONE);
		}

		params.view = dialogView;
		Context context = params.context;
		// OK passes the picker values to dateSetListener, and cancel goes through the same
		// listener class with kind 0.
		DatePickerClickListener okListener = new DatePickerClickListener(this, 1);
		params.positiveButtonText = context.getText(R.string.button_ok);
		params.positiveButtonListener = okListener;
		
		DatePickerClickListener cancelListener = new DatePickerClickListener(this, 0);
		params.negativeButtonText = context.getText(R.string.button_cancel);
		params.negativeButtonListener = cancelListener;
		

		return builder.create();
	}

}

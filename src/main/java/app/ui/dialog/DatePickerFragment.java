package app.ui.dialog;

import android.os.Bundle;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import app.consent.DateFormats;
import androidx.appcompat.app.AlertDialog;

import com.ralsatec.dailyexpensetracker.R;

import java.util.Calendar;

/**
 * Month and year picker shown as a dialog. titleResId and hostActivity must be set before the
 * dialog is built.
 */
public class DatePickerFragment extends DialogFragment {
	/** NumberPicker for select year and month **/
	public NumberPicker yearPicker, monthPicker;

	/** Title of the date picker **/
	public TextView titleView = null;

	/** Whether to show the month of Date Picker **/
	public boolean showMonth = true;

	/** Whether to show the year of Date Picker **/
	public boolean showYear = true;

	/** The default month **/
	public int month = -1;

	/** The default year **/
	public int year = -1;

	/** Listen date selection change **/
	public DatePickerDialog.OnDateSetListener hostActivity;

	/** Resource id for Title of the date picker (TextView) **/
	public Integer titleResId;

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	
	LayoutInflater inflater = getActivity().getLayoutInflater();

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
		if (month >= 0) {
			monthPicker.setValue(month);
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
		if (this.year >= 0) {
			yearPicker.setValue(this.year);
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

		builder.setView(dialogView);
		Context context = builder.getContext();
		// OK passes the picker values to hostActivity, and cancel goes through the same
		// listener class with kind 0.
		DatePickerClickListener okListener = new DatePickerClickListener(this, 1);
		builder.setPositiveButton(context.getText(R.string.button_ok), okListener);
		
		DatePickerClickListener cancelListener = new DatePickerClickListener(this, 0);
		builder.setNegativeButton(context.getText(R.string.button_cancel), cancelListener);
		

		return builder.create();
	}

	/** show, under the name the graph screens call it. */
	public final void showDialog(FragmentManager manager, String tag) {
		show(manager, tag);
	}

}

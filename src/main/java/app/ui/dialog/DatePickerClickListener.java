package app.ui.dialog;

import android.content.DialogInterface;

/**
 * kind 0 cancels the owner's dialog. Any other kind reports the picked year and month to
 * hostActivity, with day 0 and no view.
 */
public final class DatePickerClickListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final DatePickerFragment owner;

	public DatePickerClickListener(DatePickerFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (kind) {
			case 0: {
				owner.getDialog().cancel();
				return;
			}
			default: {
				owner.hostActivity.onDateSet(null, owner.yearPicker.getValue(), owner.monthPicker.getValue(), 0);
				return;
			}
		}
	}
}

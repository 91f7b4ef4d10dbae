/*
 * A dialog button handler with two modes, chosen by constructor. Mode 0 opens the app's store page
 * for rating. Mode 1 resets the saved consent and confirms with a toast.
 */
package app.consent;

import timber.log.Timber;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import app.tracking.DummyTracker;
import app.util.ToastHelper;
import com.ralsatec.dailyexpensetracker.R;

import k2.J_2;
import k2.O_2;

final public class StoreDialogClickListener implements DialogInterface.OnClickListener {
	
	public final int mode;
	public final Activity activity;
	
	public StoreDialogClickListener(Activity activity) {
		mode = 1;
		this.activity = activity;
	}

	/**
	 * The helper argument only selects this constructor and is not stored.
	 */
	public StoreDialogClickListener(RateAppHelper rateAppHelper, Activity activity) {
		mode = 0;
		this.activity = activity;
	}
	

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (mode) {
		case 0:
			DummyTracker.track();
			try {
				Intent intent = RateAppHelper.createRateIntent(activity);
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				ToastHelper.showErrorToast(activity, R.string.disable_intent);
			}
			dialog.dismiss();
			break;
		default:
			Timber.tag(UmpConsentHelper.TAG).d("requestConsentReset()");
            
            ((O_2) ((J_2) k2.b_2.c(activity).x).a()).b();

            ToastHelper.showToast(activity, R.string.consent_reset_finished);
            
            break;
		}
	}
}

/*
 * Reacts to a consent form that failed to load by offering a retry dialog, but only while the
 * helper's requestCount is below 3. The dialog's title, message, button captions and warning icon
 * all come from resources, so their text follows the app's translations.
 */
package app.consent;

import androidx.appcompat.app.AlertDialog;
import timber.log.Timber;
import android.content.Context;

import app.ads.log.ButtonActionListener;
import app.ads.log.DismissClickListener;
import com.ralsatec.dailyexpensetracker.R;

final public class ConsentLoadFailureListener implements W2.b_2 {

    public final UmpConsentHelper owner;

    public ConsentLoadFailureListener(UmpConsentHelper owner) {
        this.owner = owner;
	}

	@Override
	public void c(I0.b_2 formError) {
		
		Timber.tag(UmpConsentHelper.TAG).d("onConsentFormLoadFailure: count=%s", this.owner.requestCount);
		// This method only reads requestCount. Values 0, 1 and 2 show the dialog. At 3 or more,
		// retries end silently after the log line above.
		if (this.owner.requestCount<3) {
			Timber.tag(UmpConsentHelper.TAG).d("showPopupTryAgain()");

			// The helper's activity is both the dialog context and the source of every resource
			// string below.
			Context context = this.owner.activity;
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			
			String title = context.getResources().getString(R.string.consent_load_failed_title);
			String message = context.getResources().getString(R.string.consent_load_failed_message);
			String positiveButtonTitle = context.getResources().getString(R.string.consent_load_failed_try_again_button_title);
			String negativeButtonTitle = context.getResources().getString(R.string.consent_load_failed_cancel_button_title);

			builder.setTitle(title);
			builder.setMessage(message);
			builder.setIcon(R.drawable.ic_warning_mipmap);
			
			// The positive button passes the UmpConsentHelper to ButtonActionListener with mode 4.
			// The negative button only dismisses.
			builder.setPositiveButton(positiveButtonTitle, new ButtonActionListener(4, this.owner));
			builder.setNegativeButton(negativeButtonTitle, new DismissClickListener(4));

			builder.create().show();
    	}
	}
}

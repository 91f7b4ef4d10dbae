/*
 * Handles the closing of a consent form: it logs the current consent status, then starts ad setup
 * through UmpConsentHelper only when the form closed without an error. The helper is not held
 * directly but read from the owner's state field when the dismissal arrives.
 */
package app.consent;

import timber.log.Timber;
import app.ui.MultiCallbackHolder;

public final class ConsentDismissListener  {

	public final MultiCallbackHolder owner;

	public ConsentDismissListener(MultiCallbackHolder callbackHolder1) {
		this.owner = callbackHolder1;
	}

	
    public  void onDismissed(I0.b_2 formError) {
    	
    	final String tag = UmpConsentHelper.TAG;
    	
    	Timber.tag(tag).d("onConsentFormDismissed()");

		// owner.state must hold a UmpConsentHelper, or the cast throws ClassCastException.
		UmpConsentHelper consentManager = (UmpConsentHelper) owner.state;
		// The status is logged before the error check, so it is recorded whether or not the form
		// failed.
		UmpConsentHelper.logConsentStatus(consentManager, "consentInformation.getConsentStatus()", consentManager.consentInformation.a());

        if (formError != null) {
			Timber.tag(tag).d("formError.getErrorCode() = %s", formError.a);
        	Timber.tag(tag).d("formError.getMessage() = %s", formError.b); 
			Timber.tag(tag).d("formError.toString() = %s", formError.toString());
			return;
        }

        // continue only when the form closed without an error
        UmpConsentHelper.initializeAds(consentManager);
    }
 

}

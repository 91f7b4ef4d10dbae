package app.consent;

import app.ui.MultiCallbackHolder;

public final class ConsentDismissListener  {

	public final MultiCallbackHolder owner;

	public ConsentDismissListener(MultiCallbackHolder callbackHolder1) {
		this.owner = callbackHolder1;
	}

	
    public  void onDismissed(I0.b_2 formError) {
    	
    	final String tag = UmpConsentHelper.TAG;
    	
    	j4.d_2.b(tag).a("onConsentFormDismissed()");

		// owner.state must hold a UmpConsentHelper, or the cast throws ClassCastException.
		UmpConsentHelper consentManager = (UmpConsentHelper) owner.state;
		UmpConsentHelper.logConsentStatus(consentManager, "consentInformation.getConsentStatus()", consentManager.consentInformation.a());

        // After any form error, this returns once logging is done, so ads are not initialized for
        // that dismissal.
        if (formError != null) {
			j4.d_2.b(tag).a("formError.getErrorCode() = %s", formError.a);
        	j4.d_2.b(tag).a("formError.getMessage() = %s", formError.b); 
			j4.d_2.b(tag).a("formError.toString() = %s", formError.toString());
			return;
        }

        // continue only when the form closed without an error
        UmpConsentHelper.initializeAds(consentManager);
    }
 

}

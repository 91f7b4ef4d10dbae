package app.consent;

import app.ui.MultiCallbackHolder;

public final class ConsentDismissListener  {

	public final MultiCallbackHolder owner;

	public ConsentDismissListener(MultiCallbackHolder callbackHolder1) {
		this.owner = callbackHolder1;
	}

	
    public  void onConsentFormDismissed2(I0.b_2 formError) {
    	
    	final String tag = ConsentManager.TAG;
    	
    	j4.d_2.b(tag).a("onConsentFormDismissed()");

		// owner.state must hold a ConsentManager, or the cast throws ClassCastException.
		ConsentManager consentManager = (ConsentManager) owner.state;
		ConsentManager.logConsentStatus(consentManager, "consentInformation.getConsentStatus()", consentManager.consentInformation.a());

        // After any form error, this returns once logging is done, so ads are not initialized for
        // that dismissal.
        if (formError != null) {
			j4.d_2.b(tag).a("formError.getErrorCode() = %s", formError.a);
        	j4.d_2.b(tag).a("formError.getMessage() = %s", formError.b); 
			j4.d_2.b(tag).a("formError.toString() = %s", formError.toString());
			return;
        }

        // continue only when the form closed without an error
        ConsentManager.initializeAds(consentManager);
    }
 

}

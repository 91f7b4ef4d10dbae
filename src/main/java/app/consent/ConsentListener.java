package app.consent;

/**
 * What a screen hands to UmpConsentHelper to hear about the consent outcome. ToolbarHelper is the
 * only one, and the consent callbacks cast it back to ToolbarHelper.
 */
public interface ConsentListener {
}

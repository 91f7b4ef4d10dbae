// Stand-in for a Mobile Ads mediation adapter with its listener.
package mediation;

public class FullscreenAdapter {
    public MediationListener adListener;
}

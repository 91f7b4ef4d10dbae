// Stand-in for a Mobile Ads mediation listener.
package mediation;

public interface MediationListener {
    void d0();
}

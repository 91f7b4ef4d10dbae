// Stand-in for UMP's ConsentRequestParameters.Builder; s holds the debug settings.
package r3;

public final class c_2 {
    public W2.a_2 s;

    public c_2(int kind, boolean underAgeOfConsent) {
    }
}

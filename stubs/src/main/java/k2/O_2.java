// Stand-in for UMP's ConsentInformation: keeps the consent status in memory (0 UNKNOWN, 1 NOT_REQUIRED, 2 REQUIRED, 3 OBTAINED).
package k2;

public final class O_2 {
    public final Object d = new Object();
    public boolean e;
    public final b_2 b;
    public int status = 0;

    public O_2(b_2 b) {
        this.b = b;
    }

    /** getConsentStatus */
    public int a() {
        synchronized (d) {
            return status;
        }
    }

    public int getConsentStatus() {
        return a();
    }

    /** reset: the consent status goes back to UNKNOWN. */
    public void b() {
        synchronized (d) {
            status = 0;
        }
    }
}

// Stand-in for a Mobile Ads mediation event listener.
package com.google.android.gms.internal.ads;

public interface zf {
    void s(String name, int adIdentifier, String message, boolean internalEvent);
}

// Stand-in for a Mobile Ads future callback.
package com.google.android.gms.internal.ads;

public interface wx {
    void o(Object result);

    void B(Throwable error);
}

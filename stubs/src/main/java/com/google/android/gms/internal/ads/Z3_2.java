// Stand-in for a Mobile Ads listener forwarder.
package com.google.android.gms.internal.ads;

public interface Z3_2 {
    void p(a4_2 adListener);
}

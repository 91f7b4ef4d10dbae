// Stand-in for a Mobile Ads overlay listener.
package com.google.android.gms.internal.ads;

public interface yj {
    void B0();
}

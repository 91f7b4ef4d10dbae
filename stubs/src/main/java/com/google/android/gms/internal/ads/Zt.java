// Stand-in for a Mobile Ads timing callback.
package com.google.android.gms.internal.ads;

public interface Zt {
    void b(long startTimeMs, int result);

    void e(int adFormat, long startTimeMs, String adUnitId);
}

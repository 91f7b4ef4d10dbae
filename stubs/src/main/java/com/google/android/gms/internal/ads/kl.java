// Stand-in for a Mobile Ads listener state.
package com.google.android.gms.internal.ads;

public class kl {
    public xj w;

    public void a(fi first, Di second, Hi third, Yi fourth, gl callback) {
    }
}

// Stand-in for a Mobile Ads request holder.
package com.google.android.gms.internal.ads;

public class Zh {
    public Ar ar;

    public Ar c() {
        return ar;
    }
}

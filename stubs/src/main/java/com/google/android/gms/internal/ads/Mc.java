// Stand-in for a Mobile Ads value reader; j is the value read.
package com.google.android.gms.internal.ads;

public final class Mc {
    public int j;

    public Mc(Object source) {
    }

    public Mc a() {
        return this;
    }
}

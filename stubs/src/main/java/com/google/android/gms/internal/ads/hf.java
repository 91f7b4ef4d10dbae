// Stand-in for a Mobile Ads holder of an optional listener.
package com.google.android.gms.internal.ads;

public class hf {
    public xf listener;

    public xf E() {
        return listener;
    }
}

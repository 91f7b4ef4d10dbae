// Stand-in for a Mobile Ads listener holder.
package com.google.android.gms.internal.ads;

public class be {
    public a4_2 listener;

    public void c(a4_2 listener) {
        this.listener = listener;
    }
}

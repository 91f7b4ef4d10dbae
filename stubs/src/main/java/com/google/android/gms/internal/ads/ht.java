// Stand-in for a Mobile Ads session; finishing it does nothing.
package com.google.android.gms.internal.ads;

public class ht {
    public void a() {
    }
}

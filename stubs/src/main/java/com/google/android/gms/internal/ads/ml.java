// Stand-in for a Mobile Ads source holding its state.
package com.google.android.gms.internal.ads;

public class ml {
    public kl a;
}

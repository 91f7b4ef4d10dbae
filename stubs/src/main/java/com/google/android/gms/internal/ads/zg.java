// Stand-in for a Mobile Ads component that holds an executor.
package com.google.android.gms.internal.ads;

public final class zg {
    public Cx e;
}

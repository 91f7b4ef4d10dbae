// Stand-in for the Mobile Ads MAC output variants; e is the default.
package com.google.android.gms.internal.ads;

public final class jA {
    public static final jA e = new jA();
}

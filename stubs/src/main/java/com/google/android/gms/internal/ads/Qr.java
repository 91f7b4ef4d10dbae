// Stand-in for a Mobile Ads request component.
package com.google.android.gms.internal.ads;

public class Qr {
    public Object r;
    public Object x;
}

// Stand-in for a Mobile Ads holder of the JavaScript session service.
package com.google.android.gms.internal.ads;

public class Lo {
    public Object s;
}

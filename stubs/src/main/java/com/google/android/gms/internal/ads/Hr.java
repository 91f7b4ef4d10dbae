// Stand-in for a Mobile Ads holder of a request component.
package com.google.android.gms.internal.ads;

public class Hr {
    public Object t;
}

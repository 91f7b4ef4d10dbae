// Stand-in for a Mobile Ads callback wrapper.
package com.google.android.gms.internal.ads;

public final class gl {
    public gl(int kind, xi target) {
    }
}

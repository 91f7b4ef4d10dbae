// Stand-in for a Mobile Ads error carrying a numeric code.
package com.google.android.gms.internal.ads;

public final class lu extends Exception {
    public lu(int code, Throwable cause) {
        super(cause);
    }
}

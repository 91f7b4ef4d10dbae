// Stand-in for a Mobile Ads logger: writes to logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class uC {
    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

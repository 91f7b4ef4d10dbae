// Stand-in for a Mobile Ads timing and error reporter: reports nothing.
package com.google.android.gms.internal.ads;

public final class m2_2 {
    public void i(long elapsedMillis, int eventCode) {
    }

    public void h(int errorCode, long elapsedMillis, Throwable error) {
    }
}

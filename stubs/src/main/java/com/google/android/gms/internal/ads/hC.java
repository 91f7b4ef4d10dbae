// Stand-in for a Mobile Ads immutable byte string.
package com.google.android.gms.internal.ads;

public final class hC {
    public final byte[] bytes;

    public hC(byte[] bytes) {
        this.bytes = bytes;
    }
}

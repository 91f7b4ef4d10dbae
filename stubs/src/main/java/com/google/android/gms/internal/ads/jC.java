// Stand-in for the Mobile Ads byte string factory.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class jC {
    public static hC q(byte[] bytes, int offset, int length) {
        return new hC(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}

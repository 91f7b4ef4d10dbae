// Stand-in for a Mobile Ads protocol message (a number and a byte string); d() gives its bytes.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public final class Z4 {
    private int version;
    private hC data = new hC(new byte[0]);

    public static wC w() {
        return new wC(new Z4());
    }

    public static void z(Z4 message, int version) {
        message.version = version;
    }

    public static void x(Z4 message, hC data) {
        message.data = data;
    }

    public byte[] d() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(version);
        byte[] bytes = data.bytes;
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }
}

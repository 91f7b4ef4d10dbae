// Stand-in for a measurement SDK task (conditional user properties): nothing to ask.
package com.google.android.gms.internal.measurement;

public final class Z_2 implements Runnable {
    public Z_2(k0_2 client, String origin, String prefix, G_2 receiver) {
    }

    @Override
    public void run() {
    }
}

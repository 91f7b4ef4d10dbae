// Stand-in for a measurement SDK task (max user properties): nothing to ask.
package com.google.android.gms.internal.measurement;

public final class a0_2 implements Runnable {
    public a0_2(k0_2 client, String origin, G_2 receiver, int kind) {
    }

    @Override
    public void run() {
    }
}

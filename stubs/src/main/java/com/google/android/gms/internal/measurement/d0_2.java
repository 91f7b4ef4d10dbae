// Stand-in for a measurement SDK task (screen name, ids): nothing to ask.
package com.google.android.gms.internal.measurement;

public final class d0_2 implements Runnable {
    public d0_2(k0_2 client, G_2 receiver, int kind) {
    }

    @Override
    public void run() {
    }
}

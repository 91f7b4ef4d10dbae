// Stand-in for a measurement SDK task (user id, session timeout): nothing to send to.
package com.google.android.gms.internal.measurement;

public final class b0_2 implements Runnable {
    public b0_2(k0_2 client, String value, int kind) {
    }

    @Override
    public void run() {
    }
}

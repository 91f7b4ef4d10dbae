// Stand-in for a measurement SDK task (user properties): nothing to ask.
package com.google.android.gms.internal.measurement;

public final class f0_2 implements Runnable {
    public f0_2(k0_2 client, String origin, String prefix, boolean includeInternal, G_2 receiver) {
    }

    @Override
    public void run() {
    }
}

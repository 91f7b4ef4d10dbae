// Stand-in for a measurement SDK task (log event): nothing to send to.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class Y_2 implements Runnable {
    public Y_2(k0_2 client, String origin, String name, Bundle parameters, int kind) {
    }

    @Override
    public void run() {
    }
}

// Stand-in for a measurement SDK task (default event parameters): nothing to send to.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class X_2 implements Runnable {
    public X_2(k0_2 client, Bundle parameters, int kind) {
    }

    @Override
    public void run() {
    }
}

// Stand-in for the measurement SDK client: there is no measurement service, so queued tasks report nothing.
package com.google.android.gms.internal.measurement;

public final class k0_2 {
    public int c;

    public void a(Runnable task) {
        task.run();
    }
}

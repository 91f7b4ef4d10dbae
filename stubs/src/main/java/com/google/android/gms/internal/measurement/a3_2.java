// Stand-in for a measurement SDK flag-set supplier.
package com.google.android.gms.internal.measurement;

import provider.ValueProvider;

public final class a3_2 implements ValueProvider {
    public static final a3_2 s = new a3_2();

    @Override
    public Object get() {
        return c3_2.e;
    }
}

// Stand-in for a measurement SDK flag-set supplier.
package com.google.android.gms.internal.measurement;

import provider.ValueProvider;

public final class N3_2 implements ValueProvider {
    public static final N3_2 s = new N3_2();

    @Override
    public Object get() {
        return P3_2.c;
    }
}

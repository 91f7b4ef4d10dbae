// Stand-in for a measurement SDK flag-set holder.
package com.google.android.gms.internal.measurement;

import measurement.Memo;

public final class g3_2 {
    public static final g3_2 s = new g3_2();

    public final Memo r = new Memo(new h3_2());
}

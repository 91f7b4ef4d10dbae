// Stand-in for a measurement SDK flag-set holder.
package com.google.android.gms.internal.measurement;

import measurement.Memo;

public final class v3_2 {
    public static final v3_2 s = new v3_2();

    public final Memo r = new Memo(new w3());
}

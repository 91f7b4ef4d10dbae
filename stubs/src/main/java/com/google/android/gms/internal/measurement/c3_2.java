// Stand-in for a measurement SDK flag set: every flag keeps its default.
package com.google.android.gms.internal.measurement;

import measurement.PhenotypeFlag;

public final class c3_2 {
    public static final PhenotypeFlag e = new PhenotypeFlag("");
    public static final PhenotypeFlag l0 = new PhenotypeFlag(0L);
    public static final PhenotypeFlag q0 = new PhenotypeFlag(0L);
    public static final PhenotypeFlag n = new PhenotypeFlag("");
    public static final PhenotypeFlag T = new PhenotypeFlag(0L);
}

// Stand-in for a measurement SDK flag set.
package com.google.android.gms.internal.measurement;

import measurement.PhenotypeFlag;

public final class P3_2 {
    public static final PhenotypeFlag c = new PhenotypeFlag(Boolean.FALSE);
}

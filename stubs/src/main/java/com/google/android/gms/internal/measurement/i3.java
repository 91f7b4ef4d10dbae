// Stand-in for a measurement SDK flag set.
package com.google.android.gms.internal.measurement;

import measurement.PhenotypeFlag;

public final class i3 {
    public static final PhenotypeFlag a = new PhenotypeFlag(Boolean.FALSE);
}

// Stand-in for the Mobile Ads flag registry: every flag keeps its default, nothing is fetched.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class d8 {
    public static final AdFlag U9 = new AdFlag(Boolean.FALSE);
    public static final AdFlag V9 = new AdFlag(0);
    public static final AdFlag ld = new AdFlag(Boolean.FALSE);
    public static final AdFlag H4 = new AdFlag(Boolean.FALSE);
    public static final AdFlag G4 = new AdFlag(Boolean.FALSE);
    public static final AdFlag ra = new AdFlag(Boolean.FALSE);

    /** Loads the flags for a context: there is nothing to load. */
    public static void a(Context context) {
    }
}

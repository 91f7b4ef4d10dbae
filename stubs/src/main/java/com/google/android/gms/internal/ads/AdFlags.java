// Stand-in for a Mobile Ads flag registry.
package com.google.android.gms.internal.ads;

public final class AdFlags {
    public static final AdFlag overlayMessageFlag = new AdFlag(Boolean.FALSE);
}

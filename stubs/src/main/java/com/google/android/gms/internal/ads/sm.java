// Stand-in for the Mobile Ads debug gesture mode.
package com.google.android.gms.internal.ads;

public enum sm {
    SHAKE,
    FLICK,
    NONE
}

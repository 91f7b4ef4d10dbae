// Stand-in for a Mobile Ads setting flag: it only carries its default value.
package com.google.android.gms.internal.ads;

public final class AdFlag {
    public final Object defaultValue;

    public AdFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

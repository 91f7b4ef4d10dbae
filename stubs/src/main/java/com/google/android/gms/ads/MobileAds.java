// Stand-in for Google Mobile Ads' MobileAds: initializes nothing, there is no ad service.
package com.google.android.gms.ads;

import android.content.Context;

import ads.AdsInitListener;

public final class MobileAds {
    /**
     * The listener is never called, whereas Google Mobile Ads calls it once initialization
     * completes.
     */
    public static void initialize(Context context, AdsInitListener listener) {
    }
}

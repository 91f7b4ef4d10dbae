// Stand-in for Mobile Ads' AdOverlayInfoParcel.
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import adclient.AdClickListener;
import com.google.android.gms.internal.ads.yj;
import overlay.ActivityRef;
import overlay.LaunchListener;
import overlay.OverlayLaunchData;
import overlay.VersionInfo;

public class AdOverlayInfoParcel implements Parcelable {
    public int B;
    public Object t;
    public AdClickListener s;
    public yj L;
    public ActivityRef u;
    public OverlayLaunchData r;
    public LaunchListener z;
    public String H;
    public VersionInfo D;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a parcelled copy keeps none of these fields, unlike Mobile Ads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

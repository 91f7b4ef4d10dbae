// Stand-in for a Mobile Ads request: d details, f ad unit, j options.
package com.google.android.gms.internal.ads;

import adclient.RequestDetails;
import adclient.RequestOptions;

public class Ar {
    public RequestDetails d;
    public String f;
    public RequestOptions j;
}

// Stand-in for a Mobile Ads request info record.
package com.google.android.gms.internal.ads;

import adclient.RequestDetails;
import adclient.RequestOptions;

public final class Tr {
    public Tr(RequestDetails details, String adUnit, int value, Object extra, RequestOptions options) {
    }
}

// Stand-in for a Mobile Ads network response listener.
package com.google.android.gms.internal.ads;

import tracking.TrackedResult;

public interface ResponseListener extends StatusListener {
    void deliverResponse(TrackedResult result);
}

// Stand-in for a Mobile Ads network listener that takes errors.
package com.google.android.gms.internal.ads;

public interface StatusListener {
    void deliverError(ErrorStatus error);
}

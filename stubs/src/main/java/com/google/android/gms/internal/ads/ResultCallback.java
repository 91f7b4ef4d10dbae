// Stand-in for a Mobile Ads future callback.
package com.google.android.gms.internal.ads;

public interface ResultCallback {
    void onFailure(Throwable error);

    void onSuccess(Object result);
}

// Stand-in for a UMP / Mobile Ads task: the consent request answers at once that consent is not required; the ads form does nothing.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.support.DelegatingAdapter;
import app.ui.list.ObjectBundle;

public final class Me implements Runnable {
    private final int kind;
    private final k2.b_2 client;
    private final DelegatingAdapter listener;

    /** Consent info request: client, activity, request parameters, failure listener, success listener. */
    public Me(k2.b_2 client, Activity activity, r3.c_2 parameters, W2.b_2 failureListener, DelegatingAdapter successListener) {
        this.kind = 0;
        this.client = client;
        this.listener = successListener;
    }

    public Me(ObjectBundle bundle, Throwable error, Os os, String name, DelegatingAdapter listener) {
        this.kind = 1;
        this.client = null;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind != 0) {
            return;
        }
        // No consent service: the answer is NOT_REQUIRED (1), delivered as a success.
        k2.O_2 information = (k2.O_2) client.x.a();
        synchronized (information.d) {
            information.status = 1;
        }
        listener.onConsentInfoUpdateSuccess();
    }
}

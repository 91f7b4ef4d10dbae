// Stand-in for a UMP / Mobile Ads task: the consent request answers at once, NOT_REQUIRED unless a test sets REQUIRED; the ads form does nothing.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.support.DelegatingAdapter;
import app.ui.list.ObjectBundle;

public final class Me implements Runnable {
    /** The status the consent request answers: NOT_REQUIRED (1); only a test's own call sets REQUIRED (2). */
    public static int answer = 1;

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
        // No consent service: the answer is delivered as a success.
        k2.O_2 information = (k2.O_2) client.x.a();
        synchronized (information.d) {
            information.status = answer;
        }
        listener.onConsentInfoUpdateSuccess();
    }
}

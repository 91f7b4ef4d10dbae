// Stand-in for a Mobile Ads result task: with no ad service there is nothing to deliver.
package com.google.android.gms.internal.ads;

import app.support.DelegatingAdapter;

public final class H_2 implements Runnable {
    public H_2(Os os, String result, DelegatingAdapter listener, int kind) {
    }

    @Override
    public void run() {
    }
}

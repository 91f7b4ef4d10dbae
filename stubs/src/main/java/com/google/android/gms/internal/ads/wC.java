// Stand-in for a Mobile Ads protocol message builder: s is the message being built.
package com.google.android.gms.internal.ads;

public final class wC {
    public Object s;

    public wC(Z4 message) {
        this.s = message;
    }

    /** Prepares the message for changes: nothing to copy here. */
    public void d() {
    }

    /** build */
    public Object b() {
        return s;
    }
}

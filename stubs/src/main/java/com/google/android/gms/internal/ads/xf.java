// Stand-in for a Mobile Ads listener.
package com.google.android.gms.internal.ads;

public interface xf {
    void e(zg component, tn target, Os source);

    void g(zg component, tn target, Pl source);
}

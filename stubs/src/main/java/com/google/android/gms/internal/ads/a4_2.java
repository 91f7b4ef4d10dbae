// Stand-in for a Mobile Ads listener type.
package com.google.android.gms.internal.ads;

public interface a4_2 {
}

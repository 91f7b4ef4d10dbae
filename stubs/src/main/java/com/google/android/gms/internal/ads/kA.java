// Stand-in for Mobile Ads MAC parameters.
package com.google.android.gms.internal.ads;

public final class kA {
    public kA(int keySize, int tagSize, jA variant, iA hashType) {
    }
}

// Stand-in for the Mobile Ads MAC hash types (SHA1, SHA224, SHA256, SHA384, SHA512).
package com.google.android.gms.internal.ads;

public final class iA {
    public static final iA b = new iA();
    public static final iA c = new iA();
    public static final iA d = new iA();
    public static final iA e = new iA();
    public static final iA f = new iA();
}

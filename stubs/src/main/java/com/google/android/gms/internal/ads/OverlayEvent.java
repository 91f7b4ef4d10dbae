// Stand-in for a Mobile Ads overlay event.
package com.google.android.gms.internal.ads;

public final class OverlayEvent {
    public String message;
    public int code;
}

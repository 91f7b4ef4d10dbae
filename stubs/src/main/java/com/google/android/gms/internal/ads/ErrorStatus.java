// Stand-in for a Mobile Ads network error.
package com.google.android.gms.internal.ads;

public final class ErrorStatus {
    public ErrorStatus(String message, int code) {
    }
}

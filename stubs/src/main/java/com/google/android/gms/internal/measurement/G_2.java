// Stand-in for the measurement SDK result receiver: with no service no result ever arrives.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class G_2 {
    /** Waits up to timeoutMillis for the result bundle; nothing sends one, so it is null. */
    public Bundle T(long timeoutMillis) {
        return null;
    }

    /** The result of the given type in the bundle T gave: as no bundle arrives, there is none. */
    public static Object e0(Bundle bundle, Class<?> type) {
        return null;
    }
}

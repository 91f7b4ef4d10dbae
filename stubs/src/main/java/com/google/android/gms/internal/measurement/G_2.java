// Stand-in for the measurement SDK result receiver: with no service no result ever arrives.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class G_2 {
    public Bundle result;

    /** Waits up to timeoutMillis for the result bundle; nothing sends one, so it is null. */
    public Bundle T(long timeoutMillis) {
        return result;
    }

    public static Object e0(Bundle bundle, Class<?> type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}

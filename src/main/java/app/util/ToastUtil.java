/*
 * Toast.makeText resolves resId through the context, so resId must name a string resource; the
 * toast is shown at once.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast of a string resource; the other toast helpers hand on to it.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}

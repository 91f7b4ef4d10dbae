/*
 * Both methods show the same short toast through app.util.ToastUtil, so a warning looks like any
 * other toast.
 */
package app.ui.util;

import android.app.Activity;

/**
 * Toasts of the record and keyword dialogs.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showWarning(Activity activity, int resId) {
        app.util.ToastUtil.show(activity, resId);
    }

    public static void showToast(Activity activity, int resId) {
        app.util.ToastUtil.show(activity, resId);
    }
}

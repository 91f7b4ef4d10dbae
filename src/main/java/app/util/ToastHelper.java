/*
 * Both methods forward to ToastUtil.show, so an error toast looks like any other short toast.
 */
package app.util;

import android.app.Activity;

/**
 * Toasts of the store and consent dialogs.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(Activity activity, int resId) {
        ToastUtil.show(activity, resId);
    }

    public static void showErrorToast(Activity activity, int resId) {
        ToastUtil.show(activity, resId);
    }
}

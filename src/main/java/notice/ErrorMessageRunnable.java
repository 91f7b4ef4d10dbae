/*
 * Adds nothing to ToastRunnable: the constructor forwards activity, message and duration, so run
 * shows the same toast.
 */
package notice;

import android.app.Activity;

import toast.ToastRunnable;

/**
 * The same toast runnable under the name the category screens use.
 */
public final class ErrorMessageRunnable extends ToastRunnable {

    public ErrorMessageRunnable(Activity activity, String message, int duration) {
        super(activity, message, duration);
    }
}

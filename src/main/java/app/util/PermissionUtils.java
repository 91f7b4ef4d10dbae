/*
 * Returns ActivityCompat.shouldShowRequestPermissionRationale for the activity and permission
 * unchanged; no request is made here.
 */
package app.util;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Permission check used by the graph screens on resume.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** True when the user denied the permission before, so its rationale should be shown. */
    public static boolean checkPermission(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}

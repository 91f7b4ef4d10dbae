// Stand-in name for AndroidX's ActivityCompat / ContextCompat permission calls: hands each call on to C.e.
package compat;

import android.app.Activity;
import android.content.Context;

public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return C.e.a(context, permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return C.e.i(activity, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        C.e.h(activity, permissions, requestCode);
    }
}

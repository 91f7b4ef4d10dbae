// Stand-in name for AndroidX's ActivityCompat (R8 renamed it): hands each call on to ActivityCompat / ContextCompat.
package C;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class e extends ActivityCompat {
    protected e() {
    }

    /** shouldShowRequestPermissionRationale. */
    public static boolean i(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** requestPermissions. */
    public static void h(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

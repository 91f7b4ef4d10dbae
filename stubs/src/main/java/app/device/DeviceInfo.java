// Stand-in for the device-info helpers that R8 merged into one class: hands on to PackageManager and ConfigurationCompat.
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The app's versionName, or null when the package is not found. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The first locale of the context's configuration. */
    public static Locale getLocale(Context context) {
        return ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
    }
}

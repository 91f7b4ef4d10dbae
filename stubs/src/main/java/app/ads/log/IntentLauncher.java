// Stand-in for the Mobile Ads intent utilities: launches through the platform, custom tabs open as plain VIEW intents.
package app.ads.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.ads.Pl;

public class IntentLauncher {
    public static void openUrl(Context context, Uri uri) {
        launch(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void launchTracked(Context context, Intent intent, Pl pl, String trackingId) {
        launch(context, intent);
    }

    public static void addBrowserExtras(Context context, Intent intent) {
    }

    public static AlertDialog.Builder dialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /** Returns 5 once the page is launched. */
    public int openCustomTab(Context context, Uri uri) {
        launch(context, new Intent(Intent.ACTION_VIEW, uri));
        return 5;
    }
}

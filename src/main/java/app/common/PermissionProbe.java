/*
 * Asks NotificationManagerCompat on every check call whether the app's notifications are enabled;
 * nothing is cached, so a settings change shows at the next call.
 */
package app.common;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Tells whether the app may post notifications.
 */
public final class PermissionProbe {
    public final Context context;

    public PermissionProbe(Context context) {
        this.context = context;
    }

    public final boolean check() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}

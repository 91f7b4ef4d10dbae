// Stand-in name for AndroidX's NotificationCompat.Builder (R8 renamed it and some of its members).
package C;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class n_2 extends NotificationCompat.Builder {
    public n_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** setLargeIcon. */
    public void d(Bitmap icon) {
        setLargeIcon(icon);
    }

    /** setAutoCancel(true). */
    public void c() {
        setAutoCancel(true);
    }

    /** build. */
    public Notification a() {
        return build();
    }
}

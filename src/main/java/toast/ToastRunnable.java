/*
 * Holds the activity, text and duration until run, which builds and shows the Toast. duration goes
 * to Toast.makeText as given, so it should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package toast;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a toast with the given text when run; posted with runOnUiThread.
 */
public class ToastRunnable implements Runnable {
    public final Activity activity;
    public final String message;
    public final int duration;

    public ToastRunnable(Activity activity, String message, int duration) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, duration).show();
    }
}

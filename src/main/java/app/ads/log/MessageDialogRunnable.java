/*
 * When run, builds and shows an alert dialog with the stored message, titled Error or Info
 * according to isError. With isNeutral there is a single Dismiss button; otherwise a Learn More
 * button opens the help page through ButtonActionListener kind 2, next to a separate Dismiss
 * button.
 */
package app.ads.log;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import runtime.AdsRuntime;

public final class MessageDialogRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean isNeutral;

    public MessageDialogRunnable(
            final AdsManager manager,
            final Context context,
            final String message,
            final boolean isError,
            final boolean isNeutral
    ) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.isNeutral = isNeutral;
    }

    @Override
    public void run() {
        final IntentLauncher launcher = AdsRuntime.instance.launcher;
        final Context context = this.context;
        final AlertDialog.Builder builder = IntentLauncher.dialogBuilder(context);
        builder.setMessage(message);
        if (isError) {
            builder.setTitle("Error");
        } else {
            builder.setTitle("Info");
        }
        if (isNeutral) {
            // A null listener still closes the dialog when its button is pressed.
            builder.setNeutralButton("Dismiss", null);
        } else {
            final ButtonActionListener listener = new ButtonActionListener(this, context);
            builder.setPositiveButton("Learn More", listener);
            builder.setNegativeButton("Dismiss", null);
        }
        final Dialog dialog = builder.create();
        dialog.show();
    }
}

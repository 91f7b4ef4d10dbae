/*
 * Dialog button handler whose kind picks the action and also fixes the type that target must have.
 * Kind 0 stores the clicked index in an AtomicInteger, kind 1 applies an AdRequest, kind 2 opens a
 * help page from a Context, kind 3 asks for storage write permission from an activity, and any
 * other kind refreshes consent info. If kind and target don't match, the button press fails with a
 * ClassCastException.
 */
package app.ads.log;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

import app.consent.UmpConsentHelper;
import app.ui.MultiCallbackHolder;
import androidx.core.app.ActivityCompat;
import runtime.AdsRuntime;

public final class ButtonActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonActionListener(
            final int kind,
            final Object target
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (kind) {
            case 0: {
                ((AtomicInteger) target).set(which);
                break;
            }
            case 1: {
                ((AdRequest) target).apply();
                break;
            }
            case 2: {
                final IntentLauncher launcher = AdsRuntime.instance.launcher;
                IntentLauncher.openUrl(
                        (Context) target,
                        Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push")
                );
                break;
            }
            case 3: {
                final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The result comes back to the activity's permission callback under request code
                // 1123, so that handler has to check for the same number.
                ActivityCompat.requestPermissions(
                        (Activity) ((MultiCallbackHolder) target).state,
                        permissions,
                        1123
                );
                dialog.cancel();
                break;
            }
            default: {
                ((UmpConsentHelper) target).requestConsentInfoUpdate();
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * Used for the message dialog's Learn More button; it always means kind 2, and the owner
     * argument is not kept.
     */
    public ButtonActionListener(final MessageDialogRunnable owner, final Context context) {
        this.kind = 2;
        this.target = context;
    }
}

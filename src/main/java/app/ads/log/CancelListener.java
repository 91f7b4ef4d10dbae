package app.ads.log;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object owner;

    public CancelListener(
            final int kind,
            final Object owner
    ) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // kind 0 applies the request. Any other kind forwards the cancel to the overlay, and only
        // when its dialog is non-null.
        if (kind != 0) {
            final DialogFragment overlay = (DialogFragment) owner;
            final Dialog dialog2 = overlay.getDialog();
            if (dialog2 != null) {
                overlay.onCancel(dialog2);
            }
        } else {
            ((AdRequest) owner).apply();
        }
    }
}

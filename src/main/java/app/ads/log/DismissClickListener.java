/*
 * Dialog button handler with a fixed action code: code 0 does nothing and leaves the dialog open,
 * while code 1 and every other code dismiss it.
 */
package app.ads.log;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissClickListener(final int action) {
        this.action = action;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (action) {
            case 0: {
                noOp(dialog, which);
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }

    private void noOp(final DialogInterface dialog, final int which) {
    }
}

// Stand-in name for AndroidX's AlertDialog (one of the names R8 left for it): hands on to g.e.
package app.compat;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class CompatAlertDialog extends g.e {
    public CompatAlertDialog(AlertDialog dialog) {
        super(dialog);
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        g(whichButton, text, listener);
    }
}

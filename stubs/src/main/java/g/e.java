// Stand-in name for AndroidX's AlertDialog (R8 renamed it): hands each call on to the dialog its builder created.
package g;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

public class e {
    private final AlertDialog dialog;

    public e(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setTitle(CharSequence title) {
        dialog.setTitle(title);
    }

    public void setIcon(Drawable icon) {
        dialog.setIcon(icon);
    }

    public void setMessage(CharSequence message) {
        dialog.setMessage(message);
    }

    /** setButton. */
    public void g(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(whichButton, text, listener);
    }

    public void show() {
        dialog.show();
    }
}

/*
 * A dialog button handler that starts the runtime request for the requester's permission under its
 * request code, then closes the dialog. Mode 0 cancels the dialog, which also fires any cancel
 * listener. Every other mode dismisses it.
 */
package app.consent;

import androidx.core.app.ActivityCompat;
import android.content.DialogInterface;

final public class PermissionDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final PermissionRequester permissionRequester;

    public PermissionDialogClickListener(PermissionRequester permissionRequester, int mode) {
        this.mode = mode;
        this.permissionRequester = permissionRequester;
    }
    
    public void onClick(DialogInterface dialog, int whichButton) {
        // The grant result comes back through the activity's onRequestPermissionsResult, where
        // PermissionRequester matches this same requestCode.
        ActivityCompat.requestPermissions(this.permissionRequester.activity, new String[]{this.permissionRequester.permission}, this.permissionRequester.requestCode);
        switch (this.mode) {
        case 0:
            dialog.cancel();
            break;
        default:
            dialog.dismiss();
            break;
        }
    }
    
}

// Stand-in name for AndroidX's AlertDialog.Builder (one of the names R8 left for it): create() gives the dialog under its renamed type.
package app.ui.alert;

import android.content.Context;

import app.compat.CompatAlertDialog;

public class DialogBuilder {
    private final G1.g_2 builder;

    public DialogBuilder(Context context) {
        builder = new G1.g_2(context);
    }

    public CompatAlertDialog create() {
        return new CompatAlertDialog(builder.create());
    }
}

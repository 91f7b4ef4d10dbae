// Stand-in name for AndroidX's AlertDialog.Builder (R8 renamed it); h() is create() with the dialog under its renamed type.
package G1;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class g_2 extends AlertDialog.Builder {
    public g_2(Context context) {
        super(context);
    }

    public g.e h() {
        return new g.e(create());
    }
}

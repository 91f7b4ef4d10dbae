// Stand-in name for AndroidX's AlertDialog.Builder (one of the names R8 left for it).
package app.widget;

import android.content.Context;

public class DialogBuilder extends G1.g_2 {
    public DialogBuilder(Context context) {
        super(context);
    }
}

// Stand-in name for AndroidX's SupportMenuInflater (one of the names R8 left for it).
package menus;

import android.content.Context;

import app.compat.view.CompatMenuInflater;

public class PopupMenuInflater extends CompatMenuInflater {
    public PopupMenuInflater(Context context) {
        super(context);
    }
}

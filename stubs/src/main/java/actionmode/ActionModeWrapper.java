// Stand-in name for AndroidX's SupportActionModeWrapper (R8 renamed it); mode is the wrapped action mode.
package actionmode;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

public class ActionModeWrapper extends SupportActionModeWrapper {
    public final CompatActionMode mode;

    public ActionModeWrapper(Context context, CompatActionMode mode) {
        super(context, mode);
        this.mode = mode;
    }
}

// Stand-in name for AndroidX's ActionMode (androidx.appcompat.view.ActionMode, R8 renamed it).
package actionmode;

import androidx.appcompat.view.ActionMode;

public abstract class CompatActionMode extends ActionMode {
}

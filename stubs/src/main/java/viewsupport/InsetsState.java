// Stand-in name for AndroidX's WindowInsetsCompat (R8 renamed it).
package viewsupport;

import androidx.core.view.WindowInsetsCompat;

public class InsetsState extends WindowInsetsCompat {
    public InsetsState(WindowInsetsCompat insets) {
        super(insets);
    }
}

// Stand-in name for AndroidX's OnApplyWindowInsetsListener (R8 renamed it, with the insets under their renamed type).
package viewsupport;

import android.view.View;

public interface WindowInsetsListener {
    InsetsState onApplyWindowInsets(View view, InsetsState insets);
}

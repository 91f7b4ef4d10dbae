// Stand-in name for AndroidX's WindowInsetsControllerCompat.Impl (R8 renamed it): sets the status bar icon style on its window.
package insets;

import android.view.Window;

import androidx.core.view.WindowCompat;

public abstract class InsetsController {
    public Window window;

    /** setAppearanceLightStatusBars. */
    public void setLightStatusBars(boolean light) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}

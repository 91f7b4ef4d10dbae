// Stand-in name for AndroidX's WindowInsetsControllerCompat.Impl20 (R8 renamed it).
package viewcompat;

import android.view.Window;

import insets.InsetsController;
import keyboard.KeyboardController;

public class InsetsControllerBase extends InsetsController {
    /**
     * keyboardController is ignored; AndroidX's Impl20 keeps it.
     */
    public InsetsControllerBase(Window window, KeyboardController keyboardController) {
        this.window = window;
    }
}

// Stand-in name for AndroidX's WindowInsetsControllerCompat.Impl26 (R8 renamed it).
package viewcompat;

import android.view.Window;

import keyboard.KeyboardController;

public class InsetsControllerApi26 extends InsetsControllerBase {
    public InsetsControllerApi26(Window window, KeyboardController keyboardController) {
        super(window, keyboardController);
    }
}

// Stand-in name for AndroidX's WindowInsetsControllerCompat.Impl35 (R8 renamed it).
package viewcompat;

import android.view.WindowInsetsController;

import keyboard.KeyboardController;

public class InsetsControllerApi35 extends InsetsControllerApi30 {
    public InsetsControllerApi35(WindowInsetsController insetsController, KeyboardController keyboardController) {
        super(insetsController, keyboardController);
    }
}

// Stand-in name for AndroidX's WindowInsetsControllerCompat.Impl30 (R8 renamed it): hands on to the platform controller.
package viewcompat;

import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

import insets.InsetsController;
import keyboard.KeyboardController;

public class InsetsControllerApi30 extends InsetsController {
    private final WindowInsetsController insetsController;

    /**
     * keyboardController is dropped here; AndroidX's Impl30 keeps it.
     */
    public InsetsControllerApi30(WindowInsetsController insetsController, KeyboardController keyboardController) {
        this.insetsController = insetsController;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController).setAppearanceLightStatusBars(light);
    }
}

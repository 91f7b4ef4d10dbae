// Stand-in name for AndroidX's SoftwareKeyboardControllerCompat (R8 renamed it): the view whose keyboard it stands for.
package keyboard;

import android.view.View;

public final class KeyboardController {
    public final View view;

    public KeyboardController(View view) {
        this.view = view;
    }
}

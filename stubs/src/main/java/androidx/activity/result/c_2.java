// Stand-in name for AndroidX's ActivityResultLauncher<Intent> (R8 renamed it): hands each call on to the registered launcher.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class c_2 extends ActivityResultLauncher<Intent> {
    private final ActivityResultLauncher<Intent> launcher;

    public c_2(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(Intent input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<Intent, ?> getContract() {
        return launcher.getContract();
    }
}

// Stand-in name for AndroidX's AppCompatActivity (R8 renamed it): the activities' base, with the members the app calls under renamed names.
package g;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.c_2;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.measurement.c2_2;

public abstract class h extends AppCompatActivity {

    /** registerForActivityResult, with the launcher under its renamed type. */
    public final <O> c_2 q(ActivityResultContract<Intent, O> contract, ActivityResultCallback<O> callback) {
        return new c_2(registerForActivityResult(contract, callback));
    }

    /** getSupportActionBar, or null when there is none. */
    public c2_2 s() {
        return getSupportActionBar() == null ? null : new c2_2(getSupportActionBar());
    }

    public FragmentManager getCompatFragmentManager() {
        return getSupportFragmentManager();
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }
}

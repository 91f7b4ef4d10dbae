// Stand-in name for AndroidX's DialogFragment (R8 renamed it); F() is onCreateDialog without its unused Bundle.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class l_2 extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return F();
    }

    public Dialog F() {
        return super.onCreateDialog(null);
    }
}

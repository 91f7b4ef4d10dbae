// Stand-in name for AndroidX's SupportMenuInflater (R8 renamed it).
package app.compat.view;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

public class CompatMenuInflater extends SupportMenuInflater {
    public CompatMenuInflater(Context context) {
        super(context);
    }
}

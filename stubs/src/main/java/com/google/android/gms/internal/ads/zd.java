// Stand-in name for AndroidX's PopupMenu (R8 moved it into this package).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public class zd extends PopupMenu {
    public zd(Context context, View anchor) {
        super(context, anchor);
    }
}

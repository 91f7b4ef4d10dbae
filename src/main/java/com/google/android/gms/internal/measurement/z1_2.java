package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.widget.Toast;

import com.ralsatec.dailyexpensetracker.R;

/**
 * Tells the user that the "Other" category cannot be deleted.
 */
public final class z1_2 {
    public static void a(Activity activity) {
        Toast.makeText(activity, R.string.cannot_delete_category, Toast.LENGTH_SHORT).show();
    }
}

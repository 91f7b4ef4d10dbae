// Stand-in name for AndroidX's ActionBar (R8 moved it here, with a precondition check merged in): hands each call on to the support action bar.
package com.google.android.gms.internal.measurement;

import androidx.appcompat.app.ActionBar;

public final class c2_2 {
    private final ActionBar actionBar;

    public c2_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void E(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setDisplayShowHomeEnabled(true). */
    public void F() {
        actionBar.setDisplayShowHomeEnabled(true);
    }

    /** setDisplayUseLogoEnabled(true). */
    public void G() {
        actionBar.setDisplayUseLogoEnabled(true);
    }

    /** Preconditions.checkArgument: throws IllegalArgumentException with the message when the expression is false. */
    public static void e(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}

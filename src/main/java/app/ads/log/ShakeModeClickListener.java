/*
 * Confirms a mode choice held in a shared AtomicInteger. When the selection differs from
 * defaultValue, it is compared with shakeValue and flickValue to set SHAKE, FLICK or NONE on the
 * owner's settings; owner.apply runs in every case. For example, with default 0, shake 1 and flick
 * 2, a selection of 2 sets FLICK, while 0 leaves the settings untouched.
 */
package app.ads.log;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.sm;

import java.util.concurrent.atomic.AtomicInteger;

public final class ShakeModeClickListener implements DialogInterface.OnClickListener {
    public final AdRequest owner;
    public final AtomicInteger selection;
    public final int defaultValue;
    public final int shakeValue;
    public final int flickValue;

    public ShakeModeClickListener(
            final AdRequest owner,
            final AtomicInteger selection,
            final int defaultValue,
            final int shakeValue,
            final int flickValue
    ) {
        this.owner = owner;
        this.selection = selection;
        this.defaultValue = defaultValue;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (selection.get() != defaultValue) {
            if (selection.get() == shakeValue) {
                owner.settings.setShakeMode(sm.SHAKE, true);
            } else if (selection.get() == flickValue) {
                owner.settings.setShakeMode(sm.FLICK, true);
            } else {
                owner.settings.setShakeMode(sm.NONE, true);
            }
        }
        owner.apply();
    }
}

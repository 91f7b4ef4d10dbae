// Stand-in for the Mobile Ads debug settings: keeps the gesture mode in memory.
package adsconfig;

import com.google.android.gms.internal.ads.sm;

public final class DebugSettings {
    public sm shakeMode = sm.NONE;

    public void setShakeMode(sm mode, boolean save) {
        this.shakeMode = mode;
    }
}

// Stand-in for the Mobile Ads client settings singleton (same as adsconfig.AdsSettings).
package C1;

import adsconfig.Flags;

public final class s_2 extends adsconfig.AdsSettings {
    public static final s_2 d = new s_2();

    public final Flags c = flags;
}

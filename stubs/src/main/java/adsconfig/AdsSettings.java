// Stand-in for the Mobile Ads client settings singleton.
package adsconfig;

public class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final Flags flags = new Flags();
}

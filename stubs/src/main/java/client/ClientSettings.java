// Stand-in for the Mobile Ads client settings singleton (same as adsconfig.AdsSettings).
package client;

public final class ClientSettings extends adsconfig.AdsSettings {
    public static final ClientSettings shared = new ClientSettings();
}

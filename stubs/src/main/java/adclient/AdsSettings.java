// Stand-in for the Mobile Ads client settings singleton (same as adsconfig.AdsSettings).
package adclient;

public class AdsSettings extends adsconfig.AdsSettings {
}

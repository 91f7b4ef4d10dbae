// Stand-in for the Mobile Ads initialization listener; MobileAds' stand-in never calls it.
package ads;

public final class AdsInitListener {
}

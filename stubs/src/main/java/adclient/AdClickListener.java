// Stand-in for Mobile Ads' click listener.
package adclient;

public interface AdClickListener {
    void onAdClicked();
}

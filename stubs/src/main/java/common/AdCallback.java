// Stand-in for a Mobile Ads callback base.
package common;

public abstract class AdCallback {
    public AdCallback() {
    }

    public abstract void onResult(AdResult result);
}

// Stand-in for Google Mobile Ads' RequestConfiguration; a is the child-directed treatment tag.
package w1;

import java.util.List;

public final class n_2 {
    public final int a;

    /**
     * maxAdContentRating and testDeviceIds are dropped; the real RequestConfiguration keeps both.
     */
    public n_2(int a, String maxAdContentRating, List<String> testDeviceIds) {
        this.a = a;
    }
}

// Stand-in for Google Mobile Ads' AdRequest.Builder.
package w1;

public final class e {
    public e(int kind) {
    }
}

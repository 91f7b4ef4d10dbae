// Stand-in for Google Mobile Ads' AdRequest.
package w1;

public final class f_2 {
    public f_2(e builder) {
    }
}

// Stand-in for Google Mobile Ads' AdSize; h is the banner size.
package w1;

public final class g_2 {
    public static final g_2 h = new g_2();
}

// Stand-in for Google Mobile Ads' request-configuration parcel.
package C1;

public final class a1_2 {
    /**
     * The argument is ignored here, whereas the library's parcel stores the configuration.
     */
    public a1_2(w1.n_2 configuration) {
    }
}

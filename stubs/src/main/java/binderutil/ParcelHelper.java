// Stand-in for Google Play services' parcel helper constant.
package binderutil;

public final class ParcelHelper {
    public static int marker = 0;
}

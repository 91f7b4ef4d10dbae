// Stand-in for a Google Play services factory interface that creates a helper.
package appcore;

public interface FillListener {
    Object createHelper();
}

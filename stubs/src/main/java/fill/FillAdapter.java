// Stand-in for a library adapter around a FillSource.
package fill;

public class FillAdapter {
    public final FillSource source;

    public FillAdapter(FillSource source) {
        this.source = source;
    }
}

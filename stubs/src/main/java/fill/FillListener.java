// Stand-in for a library listener interface with reset and update callbacks.
package fill;

public interface FillListener {
    void reset();

    void update(int index, Object value);
}

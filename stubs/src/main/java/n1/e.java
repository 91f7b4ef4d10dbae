// Stand-in for MPAndroidChart's Legend under its R8 name: keeps the settings the app writes.
package n1;

import com.github.mikephil.charting.components.ComponentBase;

public class e extends ComponentBase {

    /** Horizontal alignment: 1 left, 2 centre, 3 right. */
    public int g = 1;

    /** Vertical alignment: 1 top, 2 centre, 3 bottom. */
    public int h = 3;

    /** Orientation: 1 horizontal, 2 vertical. */
    public int i = 1;

    /** Form of the colour key: 1 none, 2 empty, 3 default, 4 square, 5 circle, 6 line. */
    public int k = 3;

    /** Space between entries along x. */
    public float n = 6f;

    /** Offset from the chart along y. */
    public float yOffset = 3f;

    /** The shrunk build dropped this call's argument; it sets the y offset, here to none. */
    public void a() {
        yOffset = 0f;
    }
}

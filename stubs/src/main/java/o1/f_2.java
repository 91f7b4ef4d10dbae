// Stand-in for MPAndroidChart's BaseDataSet under its R8 name: a labelled series of bars and its colour.
package o1;

import android.graphics.Color;

import java.util.List;

public abstract class f_2 {

    public final String label;
    public final List<c_2> entries;
    public int color = Color.GRAY;

    protected f_2(String label, List<c_2> entries) {
        this.label = label;
        this.entries = entries;
    }

    /** Sets the colour of the series. */
    public void i(int color) {
        this.color = color;
    }
}

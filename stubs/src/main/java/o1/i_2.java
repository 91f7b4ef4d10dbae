// Stand-in for MPAndroidChart's PieDataSet under its R8 name: the slices and how they are drawn.
package o1;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class i_2 {

    public final List<? extends j_2> entries;

    /** Slice colours, reused from the start when there are more slices. */
    public List<Integer> a = new ArrayList<>();

    /** Formats the value drawn on each slice; null draws the plain value. */
    public ValueFormatter d;

    /** Size of the value text in pixels. */
    public float f = v1.i_2.c(13f);

    public i_2(List<? extends j_2> entries) {
        this.entries = entries;
    }
}

// Stand-in for MPAndroidChart's BarData under its R8 name: the series of a bar chart.
package o1;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    /** The series, in the order they were added. */
    public final List<f_2> i = new ArrayList<>();

    /** Bar width as a share of one x step. */
    public float j = 0.85f;

    /** Largest y over the series measured by {@link #b}. */
    public float yMax;

    /** Takes the series' largest y into {@code yMax}. */
    public void b(f_2 set) {
        for (c_2 entry : set.entries) {
            yMax = Math.max(yMax, entry.y);
        }
    }
}

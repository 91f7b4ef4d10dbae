// Stand-in for MPAndroidChart's XAxis under its R8 name.
package n1;

import com.github.mikephil.charting.components.AxisBase;

public class g_2 extends AxisBase {

    /** Position: 1 top, 2 bottom, 3 both sides, 4 top inside, 5 bottom inside. */
    public int D = 1;
}

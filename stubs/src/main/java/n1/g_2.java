// Stand-in for MPAndroidChart's XAxis under its R8 name.
package n1;

import com.github.mikephil.charting.components.AxisBase;

public class g_2 extends AxisBase {

    /** Position as the app writes it; the plain bar chart draws its labels at the left of the rows. */
    public int D;
}

// Stand-in for MPAndroidChart's YAxis under its R8 name.
package n1;

import com.github.mikephil.charting.components.AxisBase;

public class h extends AxisBase {
}

// Stand-in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Position as the app writes it; the plain bar chart draws its labels at the left of the rows. */
    public int D;
}

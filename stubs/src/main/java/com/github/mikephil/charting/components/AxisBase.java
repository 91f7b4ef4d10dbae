// Stand-in for MPAndroidChart's AxisBase: axis settings under the field letters the app writes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * These charts draw no grid lines and apply no axis limits from here, unlike MPAndroidChart.
 */
public abstract class AxisBase extends ComponentBase {

    /** Formats the axis labels; null draws the plain value. */
    private ValueFormatter valueFormatter;

    /** Step between labels, used when {@code p} is set. */
    public float o = 1f;
    public boolean p;

    /** Draw grid lines. */
    public boolean q = true;

    /** Draw the axis line. */
    public boolean r = true;

    /** {@code x} set: {@code z} is a fixed axis minimum; {@code y} is the maximum, {@code A} the range. */
    public boolean x;
    public float y;
    public float z;
    public float A;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}

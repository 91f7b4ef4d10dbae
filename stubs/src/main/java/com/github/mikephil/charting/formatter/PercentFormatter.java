// Stand-in for MPAndroidChart's PercentFormatter: the work is in p1.d_2, R8's name for it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends p1.d_2 {

    public PercentFormatter(PieChart chart) {
        super(chart);
    }
}

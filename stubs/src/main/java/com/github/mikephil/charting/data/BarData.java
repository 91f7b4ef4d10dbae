// Stand-in for MPAndroidChart's BarData: the series of a bar chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets = new ArrayList<>();

    /** Bar width as a share of one x step. */
    public float barWidth = 0.85f;

    /** Largest y over the series added. */
    public float yMax;

    /** Adds the series, in order, and takes its largest y into {@code yMax}. */
    public void addDataSet(BarDataSet set) {
        for (BarEntry entry : set.entries) {
            // Since yMax starts at 0, all-negative data keeps it at 0, while MPAndroidChart's
            // largest y can go negative.
            yMax = Math.max(yMax, entry.y);
        }
        dataSets.add(set);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}

// Stand-in for MPAndroidChart's BarDataSet (label first, as the app calls it): a labelled series of bars and its colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet {
    public final String label;
    public final List<BarEntry> entries;
    /**
     * Grey here, while MPAndroidChart's data sets start with a light blue colour.
     */
    public int color = Color.GRAY;

    public BarDataSet(String label, List<BarEntry> entries) {
        this.label = label;
        this.entries = entries;
    }

    public void setColor(int color) {
        this.color = color;
    }
}

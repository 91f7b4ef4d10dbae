// Stand-in for MPAndroidChart's PieDataSet: the slices and how they are drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    public final List<? extends PieEntry> entries;

    /** Slice colours, reused from the start when there are more slices. */
    public List<Integer> colors = new ArrayList<>();

    /** Formats the value drawn on each slice; null draws the plain value. */
    public ValueFormatter valueFormatter;

    /** Size of the value text in pixels. */
    public float valueTextSize = Utils.convertDpToPixel(13f);

    /**
     * Colours start empty, so PieChart paints grey, while MPAndroidChart's data sets start with
     * one light blue colour.
     */
    public PieDataSet(List<? extends PieEntry> entries) {
        this.entries = entries;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Takes the size in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = Utils.convertDpToPixel(size);
    }
}

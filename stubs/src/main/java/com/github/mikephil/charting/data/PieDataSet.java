// Stand-in for MPAndroidChart's PieDataSet: the state is in o1.i_2, R8's name for it.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class PieDataSet extends o1.i_2 {

    public PieDataSet(List<? extends PieEntry> entries) {
        super(entries);
    }

    public void setColors(List<Integer> colors) {
        a = colors;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        d = formatter;
    }

    /** Takes the size in dp. */
    public void setValueTextSize(float size) {
        f = v1.i_2.c(size);
    }
}

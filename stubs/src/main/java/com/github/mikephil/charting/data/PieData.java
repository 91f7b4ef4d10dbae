// Stand-in for MPAndroidChart's PieData: the work is in o1.h, R8's name for it.
package com.github.mikephil.charting.data;

public class PieData extends o1.h {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}

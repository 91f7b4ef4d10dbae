// Stand-in for MPAndroidChart's PieData: holds the one data set of a pie.
package com.github.mikephil.charting.data;

public class PieData {
    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** The shrunk build dropped this call's argument (a value text setting); the data set's own is kept. */
    public void k() {
    }

    /** The shrunk build dropped this call's argument (a value text setting); the data set's own is kept. */
    public void j() {
    }
}

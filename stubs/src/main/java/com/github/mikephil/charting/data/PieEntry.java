// Stand-in for MPAndroidChart's PieEntry: the work is in o1.j_2, R8's name for it.
package com.github.mikephil.charting.data;

public class PieEntry extends o1.j_2 {

    public PieEntry(float value, String label, Object data) {
        super(value, label, data);
    }
}

// Stand-in for MPAndroidChart's PieEntry: one slice's value, label and data.
package com.github.mikephil.charting.data;

public class PieEntry {
    /**
     * MPAndroidChart's PieEntry keeps the value in its Entry base behind getters and setters;
     * these fields are public and final instead.
     */
    public final float value;
    public final String label;
    public final Object data;

    public PieEntry(float value, String label, Object data) {
        this.value = value;
        this.label = label;
        this.data = data;
    }
}

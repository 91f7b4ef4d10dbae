// Stand-in for MPAndroidChart's Legend: keeps the settings the app writes.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** Alignment, orientation, form and spacing as the app writes them; the plain charts draw no legend. */
    public int g;
    public int h;
    public int i;
    public int k;
    public float n;

    /** The shrunk build dropped this call's argument (the legend's offset); the plain charts draw no legend. */
    public void a() {
    }
}

// Stand-in for MPAndroidChart's Description: only its on/off switch is used.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    public void setEnabled(boolean enabled) {
        a = enabled;
    }
}

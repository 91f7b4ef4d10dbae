// Stand-in for MPAndroidChart's ComponentBase: the settings every chart part shares, kept as written.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    /** Whether the part is drawn. */
    public boolean a = true;

    /** Text colour of the part. */
    public int e = Color.BLACK;
}

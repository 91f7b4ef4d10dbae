// Stand-in for MPAndroidChart's ColorTemplate: two colour palettes.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /**
     * This stub's own colours; MPAndroidChart's palettes use other values.
     */
    public static final int[] a = {
            Color.rgb(230, 97, 80), Color.rgb(245, 166, 35), Color.rgb(248, 214, 72),
            Color.rgb(126, 200, 112), Color.rgb(72, 168, 200)
    };

    public static final int[] b = {
            Color.rgb(120, 110, 200), Color.rgb(200, 110, 180), Color.rgb(150, 120, 90),
            Color.rgb(90, 180, 160), Color.rgb(170, 170, 170)
    };
}

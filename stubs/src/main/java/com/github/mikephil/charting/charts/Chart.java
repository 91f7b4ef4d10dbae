// Stand-in for MPAndroidChart's Chart: a plain View with the legend and description every chart has.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

public abstract class Chart extends View {

    public final Legend legend = new Legend();
    /**
     * Never drawn here, while MPAndroidChart draws an enabled description's text in a corner of
     * the chart.
     */
    public Description description = new Description();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }
}

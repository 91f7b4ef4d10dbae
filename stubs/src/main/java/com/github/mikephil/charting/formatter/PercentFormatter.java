// Stand-in for MPAndroidChart's PercentFormatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {
    public final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    /** Adds a percent sign when the chart draws percentages. */
    @Override
    public String getFormattedValue(float value) {
        String text = String.format(Locale.getDefault(), "%.1f", value);
        // MPAndroidChart's getFormattedValue always appends " %" and groups thousands; there only
        // getPieLabel checks the chart's percent setting.
        return chart != null && chart.isUsePercentValuesEnabled() ? text + " %" : text;
    }
}

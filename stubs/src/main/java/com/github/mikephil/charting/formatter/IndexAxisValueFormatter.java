// Stand-in for MPAndroidChart's IndexAxisValueFormatter: label i for value i.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    public final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        // Fractions round to the nearest label here, so 2.6 gives values[3]; MPAndroidChart's
        // version gives "" when rounding moves the index.
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}

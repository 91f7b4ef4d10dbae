// Stand-in for MPAndroidChart's PercentFormatter under its R8 name.
package p1;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

public class d_2 extends ValueFormatter {

    public final PieChart chart;

    public d_2(PieChart chart) {
        this.chart = chart;
    }

    /** Adds a percent sign when the chart draws percentages. */
    @Override
    public String getFormattedValue(float value) {
        String text = String.format(Locale.getDefault(), "%.1f", value);
        return chart != null && chart.isUsePercentValuesEnabled() ? text + " %" : text;
    }
}

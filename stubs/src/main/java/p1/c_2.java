// Stand-in for MPAndroidChart's IndexAxisValueFormatter under its R8 name: label i for value i.
package p1;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class c_2 extends ValueFormatter {

    public final String[] values;

    public c_2(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}

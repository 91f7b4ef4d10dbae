// Stand-in for MPAndroidChart's HorizontalBarChart: keeps the data it is given and draws plain bars from it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Locale;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;

public class HorizontalBarChart extends Chart {

    private BarData data;
    private boolean grouped;
    private boolean drawValueAboveBar = true;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        grouped = false;
    }

    public BarData getData() {
        return data;
    }

    /** Groups the series side by side in each row (the shrunk build dropped the spacing arguments). */
    public void j() {
        grouped = true;
    }

    /** The plain bars have no shadow. */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** The plain chart does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The plain chart has no grid background. */
    public void setDrawGridBackground(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** One row per x step, the first at the bottom as on a turned y axis; each row holds the series' bars, lengths scaled to the largest y. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null data draws nothing here, whereas MPAndroidChart shows its no-data text in that
        // case.
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        int rows = 0;
        for (BarDataSet set : data.getDataSets()) {
            rows = Math.max(rows, set.entries.size());
        }
        if (rows == 0 || getHeight() == 0) {
            return;
        }
        float textSize = Utils.convertDpToPixel(10f);
        float labelWidth = getWidth() * 0.2f;
        float valueWidth = drawValueAboveBar ? getWidth() * 0.15f : 0f;
        float barSpace = getWidth() - labelWidth - valueWidth;
        float rowHeight = getHeight() / (float) rows;
        float band = rowHeight * data.barWidth;
        float barHeight = grouped ? band / data.getDataSets().size() : band;
        float max = data.yMax > 0f ? data.yMax : 1f;
        paint.setTextSize(textSize);

        for (int row = 0; row < rows; row++) {
            float rowTop = (rows - 1 - row) * rowHeight;
            float top = rowTop + (rowHeight - band) / 2f;
            BarEntry first = null;
            for (int s = 0; s < data.getDataSets().size(); s++) {
                BarDataSet set = data.getDataSets().get(s);
                if (row >= set.entries.size()) {
                    continue;
                }
                // Entries are placed by their index in the series, not by their x value as
                // MPAndroidChart places bars; x only feeds the row label.
                BarEntry entry = set.entries.get(row);
                if (first == null) {
                    first = entry;
                }
                float barTop = grouped ? top + s * barHeight : top;
                // Negative values give a zero-length bar, where MPAndroidChart draws them past the
                // axis the other way; any axis minimum or maximum set on the axes is ignored.
                float length = Math.max(0f, entry.y) / max * barSpace;
                paint.setColor(set.color);
                canvas.drawRect(labelWidth, barTop, labelWidth + length, barTop + barHeight, paint);
                if (drawValueAboveBar && entry.y != 0f) {
                    paint.setColor(Color.BLACK);
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(String.format(Locale.getDefault(), "%.2f", entry.y),
                            labelWidth + length + 4f, barTop + barHeight / 2f + textSize / 3f, paint);
                }
            }
            if (first != null && xAxis.a) {
                paint.setColor(xAxis.e);
                paint.setTextAlign(Paint.Align.RIGHT);
                String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(first.x) : String.valueOf(Math.round(first.x));
                canvas.drawText(label, labelWidth - 4f, rowTop + rowHeight / 2f + textSize / 3f, paint);
            }
        }
        if (xAxis.r) {
            paint.setColor(Color.BLACK);
            canvas.drawLine(labelWidth, 0f, labelWidth, getHeight(), paint);
        }
    }
}

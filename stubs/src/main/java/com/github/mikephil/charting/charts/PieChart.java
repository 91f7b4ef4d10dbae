// Stand-in for MPAndroidChart's PieChart: keeps the data it is given and draws plain slices from it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart {

    private PieData data;
    private boolean usePercentValues;
    private float extraOffset;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float transparentCircleRadius = 55f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = Utils.convertDpToPixel(13f);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    /** The shrunk build dropped this call's arguments (the offsets around the pie); the stand-in uses 5 dp. */
    public void g() {
        extraOffset = Utils.convertDpToPixel(5f);
    }

    /** The plain pie does not spin. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Radius in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Takes the size in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null data draws nothing here, whereas MPAndroidChart shows its no-data text in that
        // case.
        if (data == null || data.dataSet.entries.isEmpty()) {
            return;
        }
        PieDataSet set = data.dataSet;
        float total = 0f;
        for (PieEntry entry : set.entries) {
            total += entry.value;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f - extraOffset;
        if (radius <= 0f || total <= 0f) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        box.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        for (int n = 0; n < set.entries.size(); n++) {
            float sweep = set.entries.get(n).value / total * 360f;
            paint.setColor(set.colors.isEmpty() ? Color.GRAY : set.colors.get(n % set.colors.size()));
            canvas.drawArc(box, angle, sweep, true, paint);
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(holeColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }

        // Label and value at the middle of each slice.
        paint.setTextAlign(Paint.Align.CENTER);
        float labelRadius = drawHole ? radius * 0.75f : radius * 0.6f;
        angle = 270f;
        for (PieEntry entry : set.entries) {
            float sweep = entry.value / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (labelRadius * Math.cos(middle));
            float y = cy + (float) (labelRadius * Math.sin(middle));
            float shown = usePercentValues ? entry.value / total * 100f : entry.value;
            paint.setColor(Color.BLACK);
            paint.setTextSize(set.valueTextSize);
            canvas.drawText(set.valueFormatter != null ? set.valueFormatter.getFormattedValue(shown) : String.valueOf(shown), x, y, paint);
            if (entry.label != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize);
                canvas.drawText(entry.label, x, y + entryLabelTextSize, paint);
            }
            angle += sweep;
        }
    }
}

/*
 * Draws a grey rule and, centred below it, the app name at the foot of a PDF page, placed from the
 * page's own size.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import com.ralsatec.dailyexpensetracker.R;

/**
 * Footer shared by the PDF reports: a rule and the app name at the bottom of the page.
 */
public final class PageDecorator {

    private PageDecorator() {
    }

    /** Must run before the page is finished. */
    public static void decorate(Context context, PdfDocument.Page page) {
        Canvas canvas = page.getCanvas();
        int width = page.getInfo().getPageWidth();
        int height = page.getInfo().getPageHeight();
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        // The rule sits 40 points above the bottom with 50-point side margins: on a 600 by 800
        // page it runs from x 50 to 550 at y 760.
        canvas.drawLine(50, height - 40, width - 50, height - 40, paint);
        paint.setTextSize(10);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centre alignment makes x the text's middle; the baseline sits 15 points under the rule.
        canvas.drawText(context.getResources().getString(R.string.app_name), width / 2f, height - 25, paint);
    }
}

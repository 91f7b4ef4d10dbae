package app.report;

import app.ui.PageDecorator;

import app.consent.NumberFormats;

import app.consent.TimestampFormats;

import com.ralsatec.dailyexpensetracker.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;


import app.ledger.item.YearItem;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Date;

/**
 * Builds the yearly income/expense table as a one-page PDF and saves it through PdfFileSaver.
 */
public final class PdfReportCreator {

    public static final String TAG = "CKH_".concat(PdfReportCreator.class.getSimpleName());

    /**
     * Each list entry becomes one table row. Everything goes on a single page: rows start at y 105
     * and are 25 apart, so at most 29 rows fit within the page height of 842.
     */
    public static boolean createYearlyReportPdf(Context context, int reportYear, ArrayList<YearItem> monthItemArr) {

        boolean saveSuccess;

        // create an instance of the pdfFileSaver class
        PdfFileSaver pdfFileSaver = new PdfFileSaver(context);

        // Create a unique pdf filename based on timestamp
        String outFileNameAndType = "yearly_report_" + TimestampFormats.fileNameFormat.format(new Date()) + ".pdf";

        Timber.tag(TAG).d("savePdf: " + outFileNameAndType);
        Timber.tag(TAG).d("createPdf: monthItemArr.size()=%s", monthItemArr.size());

        PdfDocument pdfDocument = new PdfDocument();

        // Set up the page size and orientation
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();

        // create the page
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);

        // Get the canvas for drawing
        Canvas canvas = page.getCanvas();

        // Paint object to define the drawing style
        Paint paint = new Paint();

        // Draw year report title
        paint.setColor(Color.BLACK); // Set text color
        paint.setTextSize(18);       // Set text size for the title

        // draw report title
        String reportTitle = context.getResources().getString(R.string.report_yearly_title) + " " + reportYear;
        // x 100, y 50 is the text baseline, so the title sits above the header box that starts at
        // y 75.
        canvas.drawText(reportTitle, 100, 50, paint);

        // Define starting x and y coordinates for drawing the box and text
        int x = 50;
        int y = 75; // Adjust this value as needed to place the box under the title

        // Four columns of 125 make the table 500 wide, spanning x 50 to 550 inside the 595 page
        // width.
        int colWidth = 125;
        int rowHeight = 30;

        // draw the header rectangle
        // Draw a filled rectangle

        int headerTop = y;

        paint.setColor(Color.LTGRAY);   // Set fill color to grey
        // The header box spans y 75 to 105.
        canvas.drawRect(x, headerTop, x + (colWidth * 4), y + rowHeight,  paint); // Draw the grey rectangle

        // draw the borders of the header
        paint.setColor(Color.BLACK);   // Set border color to black

        // Draw horizontal lines between the rectangles spanning across all columns
        for (int i = 0; i <= 1; i++) {
            // i = 0 and i = 1 draw the top and bottom edges of the header.
            float lineY = y + (i * rowHeight);
            canvas.drawLine(x, lineY, x + (colWidth * 4), lineY, paint);
        }

        // Draw vertical lines between the columns spanning across the entire height of the rectangles
        for (int j = 0; j <= 4; j++) {
            float lineX = x + (j * colWidth);
            canvas.drawLine(lineX, headerTop, lineX, y + rowHeight, paint);
        }

        // Add the column titles to the header
        paint.setTextSize(14); // Set smaller text size
        // Get font metrics and height
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Baseline = fontHeight / 2 + headerTop + rowHeight / 2. With integer division rowHeight /
        // 2 is 15, so the baseline is fontHeight / 2 + 90, truncated to an int.
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        // Calculate the y-coordinate to draw the text in the center vertically
        float ytextmid = (int) (fontHeight / 2 + (headerTop + rowHeight / 2));

        // MONTH
        String titleMonth = context.getResources().getString(R.string.month_title);
        int monthTextWidth = (int) paint.measureText(titleMonth);
        canvas.drawText(titleMonth, x + (colWidth - monthTextWidth) / 2f, ytextmid, paint);

        // INCOME
        String titleIncome = context.getResources().getString(R.string.income_title);
        int incomeTextWidth = (int) paint.measureText(titleIncome);
        canvas.drawText(titleIncome, x + colWidth + (colWidth - incomeTextWidth) / 2f, ytextmid, paint);

        // EXPENSE
        String titleExpense = context.getResources().getString(R.string.expense_title);
        int expenseTextWidth = (int) paint.measureText(titleExpense);
        canvas.drawText(titleExpense, x + (colWidth * 2) + (colWidth - expenseTextWidth) / 2f, ytextmid, paint);

        // BALANCE
        String titleBalance = context.getResources().getString(R.string.balance_title);
        int balanceTextWidth = (int) paint.measureText(titleBalance);
        canvas.drawText(titleBalance, x + (colWidth * 3) + (colWidth - balanceTextWidth) / 2f, ytextmid, paint);

        // adjust the initial y for the first row of data
        int startY = y + rowHeight;

        // data rows are lower than the header row
        int dataRowHeight = 25;

        // create the grid for the report data
        // Draw horizontal lines between the rows spanning across all columns
        for (int i = 0; i <= monthItemArr.size(); i++) {
            float lineY = startY + (i * dataRowHeight);
            float lineStartX = x;
            float lineStopX = x + (colWidth * 4);
            canvas.drawLine(lineStartX, lineY, lineStopX, lineY, paint);
        }
        // Draw vertical lines between the columns spanning across the entire height of the rows
        for (int j = 0; j <= 4; j++) {

            float lineStartX = x + (j * colWidth);
            float lineStartY = startY;
            float lineStopX = lineStartX;
            float lineStopY = startY + (monthItemArr.size() * dataRowHeight);
            canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY, paint);
        }

        paint.setTextSize(12); // Set smaller text size

        // Get font metrics and height
        fontMetrics = paint.getFontMetrics();

        fontHeight = fontMetrics.descent - fontMetrics.ascent;
        // Calculate the y-coordinate to draw the text of the first row in the center vertically
        ytextmid = (int) (fontHeight / 2 + (startY + dataRowHeight / 2));

        // Add the data of each month as a row
        for (int row = 0; row < monthItemArr.size(); row++) {

            YearItem yearItem = monthItemArr.get(row);

            // Add text in each column
            for (int col = 0; col < 4; col++) {

                String str;

                // Month
                if (col == 0) {
                    // draw month on report
                    str = yearItem.monthName(context);
                    paint.setColor(Color.BLACK); // Set text color
                }
                // Income
                else if (col == 1) {
                    str = "-";

                    // analyze the month income
                    if (yearItem.income != 0) {
                        str = NumberFormats.twoDecimalFormat.format(yearItem.income);
                    }

                    paint.setColor(context.getResources().getColor(R.color.income, null));
                }
                // Expense
                else if (col == 2) {
                    str = "-";

                    // analyze the month expenses
                    if (yearItem.expense != 0) {
                        str = NumberFormats.twoDecimalFormat.format(yearItem.expense);
                    }

                    paint.setColor(context.getResources().getColor(R.color.expense, null));
                }
                // Income - Expenses
                else if (col == 3) {
                    str = "-";

                    // red colored debit
                    if ((yearItem.income - yearItem.expense) < 0) {
                        paint.setColor(context.getResources().getColor(R.color.expense, null));
                    }
                    // green colored credit
                    else {
                        paint.setColor(context.getResources().getColor(R.color.income, null));
                    }

                    if ((yearItem.income - yearItem.expense) != 0) {
                        str = NumberFormats.twoDecimalFormat.format(yearItem.income - yearItem.expense);
                    }
                } else {
                    str = "";
                }

                int textWidth = (int) paint.measureText(str);

                // text is centered in the first column
                if (col == 0) {
                    canvas.drawText(str, x + (col * colWidth) + (colWidth - textWidth) / 2f, ytextmid + (row * dataRowHeight), paint);
                }
                // text is right aligned with a margin of 10 for the rest of the columns
                else {
                    // Right edge of the text = column start + 115. For example, in column 1 the
                    // text ends at 50 + 125 + 115 = 290.
                    canvas.drawText(str, x + (col * colWidth) + (colWidth - 10) - textWidth, ytextmid + (row * dataRowHeight), paint);
                }
            }
        }

        // Decoration has to be drawn before finishPage; the page canvas cannot be used after the
        // page is finished.
        PageDecorator.decorate(context, page);

        pdfDocument.finishPage(page);

        // savePdf closes pdfDocument whatever the outcome.
        saveSuccess = pdfFileSaver.savePdf(outFileNameAndType, pdfDocument);

        return saveSuccess;
    }

}

package app.report;

import app.consent.NumberFormats;

import app.ledger.item.CategoryItem;
import app.ledger.item.RecordSummary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;


import java.util.ArrayList;
import com.ralsatec.dailyexpensetracker.R;

public final class ReportTableRenderer {
    public static final String TAG = "CKH_" + ReportTableRenderer.class.getSimpleName();

    /**
     * Draws a four-column table at startY and returns its x and the y of its bottom edge;
     * amountColor paints the amount and ratio cells.
     */
    public static int[] drawCategoryTable(Context context, PdfDocument.Page page,
                                  ArrayList<RecordSummary> recordSummaryArr, String periodTitle,
                                  int startY, int amountColor) {
        final int startX = 50;          // 테이블의 좌측 x 위치
        final int itemRowHeight = 30;   // 제목 행 높이
        final int rowHeight = 25;       // 데이터 행 높이
        final int columnWidth = 125;

        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();

        // 제목 행 그리기
        paint.setColor(Color.LTGRAY);
        int headerRowStartY = startY;
        int headerRowEndY = headerRowStartY + itemRowHeight;
        // The header spans four 125-wide columns, so x runs from 50 to 550.
        canvas.drawRect(startX, headerRowStartY, startX + columnWidth * 4, headerRowEndY, paint);
        paint.setColor(Color.BLACK);

        // 테이블 가로선 그리기 (위, 아래)
        for (int i = 0; i <= 1; i++) {
            canvas.drawLine(startX, startY + (i * itemRowHeight), startX + (columnWidth * 4), startY + (i * itemRowHeight), paint);
        }

        // 테이블 세로선 그리기
        for (int j = 0; j <= 4; j++) {
            if (j != 1) {   // 첫 열은 두 칸 너비를 차지하므로 선없음
                canvas.drawLine(startX + (j * columnWidth), headerRowStartY, startX + (j * columnWidth), headerRowEndY, paint);
            }
        }

        // 제목 텍스트 그리기
        paint.setTextSize(14);

        Paint.FontMetrics fm = paint.getFontMetrics();

        // Baseline is the row's middle plus half the text height; with startY 100 the middle is
        // 100 + 15 = 115.
        int textY = (int) ((fm.descent - fm.ascent) / 2.0F + (startY + itemRowHeight / 2));    // 텍스트 Y 위치 계산

        // 제목 텍스트 그리기 (가운데 정렬)
        String reportTitle = periodTitle + " " + context.getResources().getString(R.string.report_day_table_suffix);
        int textWidth = (int) paint.measureText(reportTitle);
        canvas.drawText(reportTitle, startX + (columnWidth * 2 - textWidth) / 2f, textY, paint);    // column 두개 사용할거니까 2

        // 제목 텍스트 그리기 (가운데 정렬)
        String amountHeader = context.getResources().getString(R.string.report_column_amount);
        textWidth = (int) paint.measureText(amountHeader);
        canvas.drawText(amountHeader, startX + columnWidth * 2 + (columnWidth - textWidth) / 2f, textY, paint);

        // 제목 텍스트 그리기 (가운데 정렬)
        String ratioHeader = context.getResources().getString(R.string.report_column_ratio);
        textWidth = (int) paint.measureText(ratioHeader);
        canvas.drawText(ratioHeader, startX + columnWidth * 3 + (columnWidth - textWidth) / 2f, textY, paint);

        // 테이블 가로선 그리기 (데이터 행마다)
        int recordRowCount = recordSummaryArr.size();
        // Draws count + 1 lines, one above each row and one closing the table; three rows end 75
        // below the header.
        for (int i = 0; i <= recordRowCount; i++) {
            canvas.drawLine(startX, headerRowEndY + (i * rowHeight), startX + columnWidth * 4, headerRowEndY + (i * rowHeight), paint);
        }

        // 테이블 세로선 그리기
        for (int j = 0; j <= 4; j++) {
            if (j != 1) {   // 데이터행에서도 항목명 컬럼에 2 column 사용
                canvas.drawLine(startX + (j * columnWidth), headerRowEndY, startX + (j * columnWidth), headerRowEndY + recordRowCount * rowHeight, paint);
            }
        }

        // 데이터 텍스트 그리기
        paint.setTextSize(12);

        fm = paint.getFontMetrics();

        // rowHeight / 2 is integer division, so the first data row's middle is headerRowEndY + 12.
        textY = (int) ((fm.descent - fm.ascent) / 2.0F + (headerRowEndY + rowHeight / 2));    // 데이터 텍스트 Y 위치 계산

        for (int i = 0; i < recordRowCount; i++) {
            RecordSummary recordSummaryElement = recordSummaryArr.get(i);

            for (int j = 0; j < 4; j++) {
                String cellValue;

                switch (j) {
                    case 0:
                        CategoryItem categoryItem = recordSummaryElement.item;
                        cellValue = (categoryItem != null) ? categoryItem.name : "N/A";
                        paint.setColor(Color.BLACK);
                        break;
                    case 1:
                        // Column 1 belongs to the merged name cell, so nothing is drawn there.
                        continue;
                    case 2:
                        // A zero amount shows "-" rather than a formatted number; the ratio column
                        // does the same with "- %".
                        cellValue = recordSummaryElement.amount == 0 ? "-" : NumberFormats.twoDecimalFormat.format(recordSummaryElement.amount);
                        paint.setColor(amountColor);
                        break;
                    case 3:
                        cellValue = recordSummaryElement.rate == 0 ? "- %" : NumberFormats.twoDecimalFormat.format(recordSummaryElement.rate) + " %";
                        paint.setColor(amountColor);
                        break;
                    default:
                        cellValue = "";
                }

                // 텍스트 엘리먼트를 그림
                int textElementWidth = (int) paint.measureText(cellValue);

                // Name text starts 10 in from the cell's left edge; other values end 10 before its
                // right edge.
                if (j == 0) canvas.drawText(cellValue, startX + (j * columnWidth) + 10, textY + (i * rowHeight), paint);  // 셀의 좌측기준
                else canvas.drawText(cellValue, startX + (j * columnWidth) + (columnWidth - 10) - textElementWidth, textY + (i * rowHeight), paint);    // 셀의 우측기준
            }
        }

        // The second value is the bottom of the last data row, so a table drawn below starts clear of it.
        return new int[] {startX, headerRowEndY + recordRowCount * rowHeight};    // [0] : 테이블의 x, [1] : 테이블의 아래 y
    }
}

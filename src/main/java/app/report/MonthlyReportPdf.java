package app.report;

import app.ui.PageDecorator;

import app.consent.DateFormats;
import app.consent.NumberFormats;
import app.consent.TimestampFormats;
import app.ledger.item.DayItem;

import timber.log.Timber;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import com.ralsatec.dailyexpensetracker.R;

/**
 * 월별 보고서를 PDF문서로 저장하기 위한 클래스
 */
final public class MonthlyReportPdf {

    public static final String TAG = "CKH_" + MonthlyReportPdf.class.getSimpleName();

    // PdfDocument로 월별보고서 pdf문서 생성
    public static boolean createPdf(Context context, Calendar calendar, ArrayList<DayItem> dayItemArr) {
        PdfFileSaver pdfFileSaver = new PdfFileSaver(context);

        // pdf 파일명 형식 : monthly_report_<현재 시각>.pdf
        String fileName = "monthly_report_"
                + TimestampFormats.fileNameFormat.format(new Date())
                + ".pdf";

        Timber.tag(TAG).d("savePdf: " + fileName);
        Timber.tag(TAG).d("createPdf: dayItemArr.size()=%s", dayItemArr.size());

        // PdfDocument 객체 생성
        PdfDocument document = new PdfDocument();

        // PdfDocument.PageInfo = PDF 페이지를 나타내는 단위 = 한 용지
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create(); // A4 크기
        // Only this one page is created; every item in dayItemArr is drawn on it.
        PdfDocument.Page page = document.startPage(pageInfo);

        // 캔버스 객체를 얻어서 그림을 그릴 수 있습니다.
        Canvas canvas = page.getCanvas();

        // PDF 파일 제목을 추가합니다.
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(18);
        // Calendar.MONTH is zero-based, so January picks monthNames[0].
        canvas.drawText(context.getResources().getString(R.string.report_monthly_title) + " " + DateFormats.monthNames[calendar.get(Calendar.MONTH)] + " " + Integer.toString(calendar.get(Calendar.YEAR)), 100, 40, paint);

        // 테이블의 크기와 위치를 설정합니다.
        final int tableWidth = 500;
        final int tableX = 50;
        final int tableY = 65;

        final int textSize = 12;
        // Data rows are 18 high, below a 25-high header row.
        final int scheduleRowHeight = 18;

        // 테이블의 제목 행을 그립니다.
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(tableX, tableY, tableX + tableWidth, tableY + 25, paint);
        paint.setColor(Color.BLACK);

        // 테이블의 가로선을 그립니다.
        // 총 2개의 가로선이 필요합니다. 맨 위와 맨 아래입니다.
        for (int i = 0; i <= 1; i++) {
            canvas.drawLine(tableX, tableY + (i * 25), tableX + tableWidth, tableY + (i * 25), paint);
        }

        // 테이블의 세로선을 그립니다.
        // 총 5개의 세로선이 필요합니다. 맨 왼쪽, 열 사이, 맨 오른쪽입니다.
        for (int j = 0; j <= 4; j++) {
            // (j * tableWidth) / 4 gives lines at 50, 175, 300, 425 and 550: four 125-wide
            // columns.
            canvas.drawLine(tableX + (j * tableWidth / 4), tableY, tableX + (j * tableWidth / 4), tableY + 25, paint);
        }

        // 제목 텍스트를 그립니다.
        paint.setTextSize(14);

        Paint.FontMetrics fm = paint.getFontMetrics();

        // 25 / 2 is integer division, so the header row's middle is 65 + 12 = 77.
        int textY = (int) ((fm.descent - fm.ascent) / 2.0F + (tableY + 25 / 2)); // 텍스트 Y 위치 계산

        // 제목 텍스트 그리기 (가운데 정렬)
        String dayHeader = context.getResources().getString(R.string.report_column_day);
        int textWidth = (int) paint.measureText(dayHeader);
        canvas.drawText(dayHeader, tableX + (tableWidth / 4 - textWidth) / 2f, textY, paint);

        // 제목 텍스트 그리기 (가운데 정렬)
        String incomeHeader = context.getResources().getString(R.string.income);
        textWidth = (int) paint.measureText(incomeHeader);
        canvas.drawText(incomeHeader, tableX + (tableWidth / 4) + (tableWidth / 4 - textWidth) / 2f, textY, paint);

        // 제목 텍스트 그리기 (가운데 정렬)
        String expenseHeader = context.getResources().getString(R.string.expense);
        textWidth = (int) paint.measureText(expenseHeader);
        canvas.drawText(expenseHeader, tableX + (tableWidth / 4) * 2 + (tableWidth / 4 - textWidth) / 2f, textY, paint);

        // 제목 텍스트 그리기 (가운데 정렬)
        String balanceHeader = context.getResources().getString(R.string.balance);
        textWidth = (int) paint.measureText(balanceHeader);
        canvas.drawText(balanceHeader, tableX + (tableWidth / 4) * 3 + (tableWidth / 4 - textWidth) / 2f, textY, paint);

        // 테이블의 가로선을 그립니다.
        // 데이터 행마다 하나씩, 그리고 맨 아래 선이 필요합니다.
        int monthlyListRowCount = dayItemArr.size();
        // Draws size + 1 lines from y 90, 18 apart: one above each row and one below the last.
        for (int i = 0; i <= monthlyListRowCount; i++) {
            canvas.drawLine(tableX, tableY + 25 + (i * scheduleRowHeight), tableX + tableWidth, tableY + 25 + (i * scheduleRowHeight), paint);
        }

        // 테이블의 세로선을 그립니다.
        // 총 5개의 세로선이 필요합니다. 맨 왼쪽, 열 사이, 맨 오른쪽입니다.
        for (int j = 0; j <= 4; j++) {
            canvas.drawLine(tableX + (j * tableWidth / 4), tableY + 25, tableX + (j * tableWidth / 4), tableY + 25 + monthlyListRowCount * scheduleRowHeight, paint);
        }

        // 텍스트를 그립니다.
        paint.setTextSize(textSize);

        fm = paint.getFontMetrics();

        // The first data row's middle is 65 + 25 + 9 = 99; later rows add i * 18.
        textY = (int) ((fm.descent - fm.ascent) / 2.0F + (tableY + 25 + scheduleRowHeight / 2)); // 텍스트 Y 위치 계산

        for (int i = 0; i < monthlyListRowCount; i++) {
            DayItem dayItem = dayItemArr.get(i);
            for (int j = 0; j < 4; j++) {
                String text = "";
                switch (j) {
                    case 0:
                        text = dayItem.toLabel();
                        paint.setColor(Color.BLACK);
                        break;
                    case 1:
                        // Zero income, expense or balance prints "-" instead of a formatted
                        // number.
                        text = (dayItem.income != 0) ? NumberFormats.twoDecimalFormat.format(dayItem.income) : "-";
                        paint.setColor(context.getResources().getColor(R.color.income, null));
                        break;
                    case 2:
                        text = dayItem.expense != 0 ? NumberFormats.twoDecimalFormat.format(dayItem.expense) : "-";
                        paint.setColor(context.getResources().getColor(R.color.expense, null));
                        break;
                    case 3:
                        // A negative balance takes the expense column's colour; zero or positive
                        // takes the income colour.
                        if ((dayItem.income - dayItem.expense) < 0) {
                            paint.setColor(context.getResources().getColor(R.color.expense, null));
                        } else {
                            paint.setColor(context.getResources().getColor(R.color.income, null));
                        }
                        text = ((dayItem.income - dayItem.expense) != 0) ? NumberFormats.twoDecimalFormat.format(dayItem.income - dayItem.expense) : "-";
                        break;
                }

                // 텍스트 엘리먼트를 그림
                int textElementWidth = (int) paint.measureText(text);

                // Amounts end 10 before the right edge of their 125-wide cell, so their digits
                // line up.
                if (j == 0) canvas.drawText(text, tableX + (j * (tableWidth / 4)) + (tableWidth / 4 - textElementWidth) / 2f, textY + (i * scheduleRowHeight), paint);  // 셀의 중심기준
                else canvas.drawText(text, tableX + (j * (tableWidth / 4)) + (tableWidth / 4 - 10) - textElementWidth, textY + (i * scheduleRowHeight), paint);    // 셀의 우측기준
            }
        }

        // Decoration must happen before finishPage, since a finished page's canvas can no longer
        // be drawn on.
        PageDecorator.decorate(context, page);

        // 페이지를 마무리합니다.
        document.finishPage(page);

        // 문서를 파일로 저장합니다.
        return pdfFileSaver.savePdf(fileName, document);
    }

}

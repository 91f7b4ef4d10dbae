/*
 * Seeds income and expense records through the app's own DAO write action, then opens the day,
 * month and year graph screens. Each test checks what the charts were given: pie slices per
 * category, bar entries per day or month, totals, and the period that menu entries pass on to the
 * next graph. Report menu entries write a PDF through the MediaStore downloads provider. With
 * ShadowPdfDocument in place, the bytes written to a stream registered on the content resolver
 * read back as text that the tests search in order. The last test calls the report table renderer
 * directly.
 */
package com.ralsatec.dailyexpensetracker;

import static com.ralsatec.dailyexpensetracker.AppTestSupport.click;
import static com.ralsatec.dailyexpensetracker.AppTestSupport.clickMenu;
import static com.ralsatec.dailyexpensetracker.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ledger.item.RecordItem;
import app.ledger.item.RecordSummary;
import app.report.ReportTableRenderer;
import app.ui.list.CategoryDao;
import app.ui.list.RecordWriteAction;

import com.github.mikephil.charting.charts.PieChart;
import com.ralsatec.dailyexpensetracker.database.AppDatabase;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/** The day, month and year graphs and the daily PDF report, on seeded records. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class GraphJobsTest {

    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        // The application context, taken again after each fresh reset.
        app = RuntimeEnvironment.getApplication();
    }

    // ---- helpers ----

    private void seed(int categoryId, int type, float value, Calendar when) {
        CategoryDao dao = AppDatabase.getInstance(app).recordDao();
        RecordItem record = new RecordItem(0, categoryId, "r", value, type, false, when.getTime());
        // One record is written as the app writes it, with RecordWriteAction run by
        // db.DbUtil.runQuery; every seeded record has id 0 and the name "r".
        db.DbUtil.runQuery(dao.database, false, true, new RecordWriteAction(dao, new RecordItem[] {record}, 0));
    }

    private static Calendar at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time, milliseconds included, before the date and 12:00 are
        // set; months count from zero, so at(2023, 4, 15) is 15 May 2023.
        c.clear();
        c.set(year, month, day, 12, 0);
        return c;
    }

    private static String categoryName(int id) {
        return row("SELECT name FROM CategoryItem WHERE id = " + id);
    }

    /** "label=value" of each slice the pie was handed (value = percentage share). */
    private static List<String> slices(PieChart chart) {
        List<String> out = new ArrayList<>();
        // Each slice reads as name=rounded percent%/amount, so records of 30 and 10 beside one of
        // 60 give c1=40%/40.0 and c2=60%/60.0.
        for (PieEntry e : chart.getData().dataSet.entries) {
            out.add(e.label + "=" + Math.round(e.value) + "%/" + e.data);
        }
        return out;
    }

    private static Intent withPeriod(Class<?> screen, int year, int month) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("EXTRA_EXTRACT_SELECTED_YEAR", year).putExtra("EXTRA_EXTRACT_SELECTED_MONTH", month);
    }

    private static void assertPeriodIntent(Intent intent, Class<?> screen, int year, int month) {
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the comparison.
        assertEquals(year, intent.getIntExtra("EXTRA_EXTRACT_SELECTED_YEAR", -1));
        assertEquals(month, intent.getIntExtra("EXTRA_EXTRACT_SELECTED_MONTH", -1));
    }

    /** The stream the next report's MediaStore row (id n) is written to. */
    private ByteArrayOutputStream download(int n) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Whatever the app writes to Downloads row n lands in out; it must be registered before
        // the report is written.
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/" + n), out);
        return out;
    }

    // ---- day graph ----

    @Test
    public void dayGraphShowsOnePieSlicePerCategoryAndMovesByDay() {
        Calendar today = Calendar.getInstance();
        // Noon keeps the record inside its day when yesterday is derived by subtracting one day.
        today.set(Calendar.HOUR_OF_DAY, 12);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Today holds 40 for category 1, 60 for 2 and income 200 for 13; yesterday and a fixed day
        // in May 2023 each hold one expense.
        seed(1, 2, 30f, today);
        seed(1, 2, 10f, today);
        seed(2, 2, 60f, today);
        seed(13, 1, 200f, today);
        seed(3, 2, 5f, yesterday);
        seed(4, 2, 7f, at(2023, 4, 15));

        GraphDayActivity a = Robolectric.buildActivity(GraphDayActivity.class).setup().get();
        String c1 = categoryName(1), c2 = categoryName(2), c3 = categoryName(3), c4 = categoryName(4);
        // The two category 1 records merge into one slice.
        assertEquals(Arrays.asList(c1 + "=40%/40.0", c2 + "=60%/60.0"), slices(a.expensePieChart));
        assertEquals(Arrays.asList(categoryName(13) + "=100%/200.0"), slices(a.incomePieChart));
        // Totals: income 200, expense 30 + 10 + 60 = 100, difference 200 - 100 = 100.
        assertTrue(a.incomeTotalText.getText().toString().endsWith("200.00"));
        assertTrue(a.expenseTotalText.getText().toString().endsWith("100.00"));
        assertTrue(a.differenceText.getText().toString().endsWith("100.00"));

        // previous day: only yesterday's expense, no income
        click(a.ivSetting);
        // After ivSetting moves back one day, only category 3's 5.0 remains, and the empty income
        // chart gives way to its empty text.
        assertEquals(Arrays.asList(c3 + "=100%/5.0"), slices(a.expensePieChart));
        assertEquals(View.GONE, a.incomePieChart.getVisibility());
        assertEquals(View.VISIBLE, a.incomeEmptyText.getVisibility());
        click(a.ivToday);
        // ivToday returns to today's two expense slices.
        assertEquals(2, a.expensePieChart.getData().dataSet.entries.size());

        // toggles: hide income, then hiding expense too brings income back
        click(a.ivIncomeToggle);
        // Hiding income hides both its chart and its title.
        assertEquals(View.GONE, a.incomePieChart.getVisibility());
        assertEquals(View.GONE, a.incomeTitle.getVisibility());
        click(a.ivExpenseToggle);
        assertEquals(View.GONE, a.expensePieChart.getVisibility());
        // With both charts hidden, the income chart shows again.
        assertEquals(View.VISIBLE, a.incomePieChart.getVisibility());
        click(a.ivExpenseToggle);

        // the date picker shows the picked day
        click(a.dateLabel);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month also counts from zero, so this is the May day seeded above.
        picker.updateDate(2023, 4, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(c4 + "=100%/7.0"), slices(a.expensePieChart));

        // the menu opens the year and month graphs; a tap on the draggable button clicks it once
        View.OnClickListener opensMenu = shadowOf(a.fabAdd).getOnClickListener();
        int[] clicks = {0};
        a.fabAdd.setOnClickListener(v -> { clicks[0]++; opensMenu.onClick(v); });
        // A down and an up at the same point 50 ms apart must count as exactly one click, neither
        // a drag nor a double click.
        long t = SystemClock.uptimeMillis();
        a.fabAdd.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        a.fabAdd.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, clicks[0]);
        clickMenu(R.id.menu_yearly);
        // The year graph receives the picked day's year and month, 2023 and 4.
        assertPeriodIntent(shadowOf(a).getNextStartedActivity(), GraphYearActivity.class, 2023, 4);
        click(a.fabAdd);
        clickMenu(R.id.menu_monthly);
        assertEquals(GraphMonthActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- daily report ----

    @Test
    public void dayGraphMenuWritesDailyReportWithIncomeThenExpenseTable() {
        Calendar today = Calendar.getInstance();
        // Income 100 + 50 + 50 = 200, so category 13 is 50.00 % and 15 is 25.00 %; expense 40 + 60
        // = 100, so category 2 is 60.00 %.
        seed(13, 1, 100f, today);
        seed(14, 1, 50f, today);
        seed(15, 1, 50f, today);
        seed(1, 2, 40f, today);
        seed(2, 2, 60f, today);
        ByteArrayOutputStream out = download(1);
        GraphDayActivity a = Robolectric.buildActivity(GraphDayActivity.class).setup().get();
        click(a.fabAdd);
        clickMenu(R.id.menu_report);

        // The file name comes from the first MediaStore insert, and the toast appends it to the
        // save message.
        String name = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        assertTrue(name, name.matches("daily_report_.*\\.pdf"));
        assertEquals(app.getString(R.string.toast_file_save_complete) + name, ShadowToast.getTextOfLatestToast());
        String pdf = out.toString();
        // The report fits on one page.
        assertTrue(pdf, pdf.startsWith(ShadowPdfDocument.HEADER + "\npages=1\n"));
        assertTrue(pdf, pdf.contains(app.getString(R.string.report_daily_title) + " "));
        // Each table row appears as name, amount and percentage on separate lines; the positions
        // show category 13 before 15, and the income table before the expense header and its rows.
        int income = pdf.indexOf("\n" + categoryName(13) + "\n100.00\n50.00 %\n");
        int income3 = pdf.indexOf("\n" + categoryName(15) + "\n50.00\n25.00 %\n");
        int expenseHeader = pdf.indexOf("\n" + app.getString(R.string.tab_title_expenses) + " ");
        int expense = pdf.indexOf("\n" + categoryName(2) + "\n60.00\n60.00 %\n");
        assertTrue(pdf, 0 < income && income < income3 && income3 < expenseHeader && expenseHeader < expense);
    }

    // ---- year graph ----

    @Test
    public void yearGraphShowsBarsPerMonthAndPiesPerCategory() {
        // Last year is used, so the record on 1 January of the following year must not count
        // toward it.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        seed(13, 1, 100f, at(year, 2, 10));
        seed(1, 2, 40f, at(year, 2, 11));
        seed(2, 2, 60f, at(year, 6, 1));
        seed(2, 2, 999f, at(year + 1, 0, 1));

        GraphYearActivity a = Robolectric.buildActivity(GraphYearActivity.class,
                withPeriod(GraphYearActivity.class, year, 5)).setup().get();
        // The screen opens on the year from the intent; the month extra 5 does not affect the bars
        // checked here.
        assertEquals(String.valueOf(year), a.yearLabel.getText().toString());
        // bars: December first (drawn at the bottom), so month m sits at index 11 - m
        List<BarDataSet> sets = a.barChart.getData().getDataSets();
        // Data set 0 holds income and data set 1 holds expense, twelve entries each.
        assertEquals(app.getString(R.string.income), sets.get(0).label);
        assertEquals(app.getString(R.string.expense), sets.get(1).label);
        assertEquals(12, sets.get(0).entries.size());
        // March, month 2, sits at index 9; January, at index 11, has no expense.
        assertEquals(100f, sets.get(0).entries.get(11 - 2).y, 0f);
        assertEquals(40f, sets.get(1).entries.get(11 - 2).y, 0f);
        assertEquals(60f, sets.get(1).entries.get(11 - 6).y, 0f);
        assertEquals(0f, sets.get(1).entries.get(11 - 0).y, 0f);
        String[] labels = ((IndexAxisValueFormatter) a.barChart.getXAxis().getValueFormatter()).values;
        // The axis labels are the full month names of the default locale, in the same reversed
        // order.
        assertEquals(new java.text.DateFormatSymbols().getMonths()[2], labels[11 - 2]);
        // Income 100 less expense 40 + 60 leaves 0.00.
        assertTrue(a.balanceText.getText().toString().endsWith("0.00"));
        assertTrue(a.expenseTotalText.getText().toString().endsWith("100.00"));

        // menu: pie view, one slice per category over the year
        click(a.fab);
        clickMenu(R.id.menu_pie_chart);
        // Pie mode hides the bar chart.
        assertEquals(View.GONE, a.barChart.getVisibility());
        assertEquals(Arrays.asList(categoryName(1) + "=40%/40.0", categoryName(2) + "=60%/60.0"),
                slices(a.expensePieChart));
        assertEquals(Arrays.asList(categoryName(13) + "=100%/100.0"), slices(a.incomePieChart));

        // next year, then back through the year picker
        click(a.nextYearButton);
        // The next year holds only the 999 record.
        assertEquals(Arrays.asList(categoryName(2) + "=100%/999.0"), slices(a.expensePieChart));
        click(a.yearLabel);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) dialog.findViewById(R.id.np_year)).setValue(year);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The year picker returns to the seeded year, and its expense pie again has two slices.
        assertEquals(String.valueOf(year), a.yearLabel.getText().toString());
        assertEquals(2, a.expensePieChart.getData().dataSet.entries.size());

        // menu: the yearly report from pie mode holds the shown year's months
        ByteArrayOutputStream pdf = download(1);
        // The report is written after moving to year + 1, so it must hold that year and its
        // 999.00.
        click(a.nextYearButton);
        click(a.fab);
        clickMenu(R.id.menu_report);
        assertTrue(pdf.toString(), pdf.toString().contains(" " + (year + 1) + "\n"));
        assertTrue(pdf.toString(), pdf.toString().contains("\n999.00\n"));
        // Writing the report leaves the screen in pie mode.
        assertEquals(View.GONE, a.barChart.getVisibility());
        click(a.previousYearButton);

        // menu: back to bars, and the day graph for the shown period
        click(a.fab);
        clickMenu(R.id.menu_bar_chart);
        assertEquals(View.VISIBLE, a.barChart.getVisibility());
        click(a.fab);
        clickMenu(R.id.menu_daily);
        // The day graph gets the shown year and the month of selectedDate.
        assertPeriodIntent(shadowOf(a).getNextStartedActivity(), GraphDayActivity.class, year,
                a.selectedDate.get(Calendar.MONTH));
    }

    // ---- month graph ----

    @Test
    public void reportTabOpensMonthGraphWithBarsPerDayAndPiesPerCategory() {
        ActivityController<AddNewExpenseActivity> main = Robolectric.buildActivity(AddNewExpenseActivity.class).setup();
        click(main.get().findViewById(R.id.navReport));
        // The report tab starts the month graph, and its intent is reused below, so the screen
        // starts as the app starts it.
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(GraphMonthActivity.class.getName(), opened.getComponent().getClassName());

        Calendar now = Calendar.getInstance();
        // Starting from day 1 of this month keeps the step back one month from clamping a day such
        // as the 31st.
        Calendar lastMonth = at(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1);
        lastMonth.add(Calendar.MONTH, -1);
        int y = lastMonth.get(Calendar.YEAR), m = lastMonth.get(Calendar.MONTH);
        int days = lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Day 2: income 50 and expense 20; last day: expense 5 + 75 = 80.
        seed(14, 1, 50f, at(y, m, 2));
        seed(5, 2, 20f, at(y, m, 2));
        seed(5, 2, 5f, at(y, m, days));
        seed(6, 2, 75f, at(y, m, days));

        GraphMonthActivity a = Robolectric.buildActivity(GraphMonthActivity.class, opened).setup().get();
        // The screen opens on the current month, and previousMonthButton moves it to the seeded
        // month.
        click(a.previousMonthButton);
        // bars: one row per day, the last day first
        List<BarDataSet> sets = a.barChart.getData().getDataSets();
        // One entry per day of that month.
        assertEquals(days, sets.get(0).entries.size());
        // Day d sits at index days - d, so day 2 is at days - 2 and the last day at index 0.
        assertEquals(50f, sets.get(0).entries.get(days - 2).y, 0f);
        assertEquals(20f, sets.get(1).entries.get(days - 2).y, 0f);
        assertEquals(80f, sets.get(1).entries.get(0).y, 0f);
        String[] labels = ((IndexAxisValueFormatter) a.barChart.getXAxis().getValueFormatter()).values;
        // The label of day 2 starts with " 2-".
        assertTrue(labels[days - 2], labels[days - 2].startsWith(" 2-"));
        // Income 50 less expense 20 + 80 = 100 gives -50.00.
        assertTrue(a.balanceText.getText().toString().endsWith("-50.00"));

        click(a.fab);
        clickMenu(R.id.menu_pie_chart);
        // Category 5 has 20 + 5 = 25 of the 100 expense, and category 6 has 75.
        assertEquals(Arrays.asList(categoryName(5) + "=25%/25.0", categoryName(6) + "=75%/75.0"),
                slices(a.expensePieChart));
        assertEquals(Arrays.asList(categoryName(14) + "=100%/50.0"), slices(a.incomePieChart));

        click(a.fab);
        clickMenu(R.id.menu_yearly);
        // Both menu targets receive the month being shown, not the current month.
        assertPeriodIntent(shadowOf(a).getNextStartedActivity(), GraphYearActivity.class, y, m);
        click(a.fab);
        clickMenu(R.id.menu_daily);
        assertPeriodIntent(shadowOf(a).getNextStartedActivity(), GraphDayActivity.class, y, m);
    }

    // ---- rules ----

    @Test
    public void categoryTableReturnsTheBottomOfItsLastRow() {
        // With three rows the expected bottom is 75 + 30 + 3 × 25 = 180, compared against element
        // 1 of the returned array.
        ArrayList<RecordSummary> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            rows.add(new RecordSummary());
        }
        PdfDocument doc = new PdfDocument();
        // An A4-sized page of 595 by 842 points, numbered 1.
        PdfDocument.Page page = doc.startPage(new PdfDocument.PageInfo.Builder(595, 842, 1).create());
        // header row 30 high, then 25 per row: the next table may start below 75 + 30 + 3 * 25
        assertEquals(180, ReportTableRenderer.drawCategoryTable(app, page, rows, "x", 75, 0)[1]);
    }
}

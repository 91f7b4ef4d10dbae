/*
 * Drives the month and year calendar screens and their PDF reports under Robolectric, against four
 * records seeded in setUp. Screens are started by intent with the year and zero-based month
 * extras, and rows are bound straight through the adapter. Report output is captured in the
 * MediaStore output stream registered in setUp, or on API 28 as a file in Downloads.
 * ShadowPdfDocument stands in for PdfDocument, and the tests read its output as text.
 */
package com.ralsatec.dailyexpensetracker;

import static com.ralsatec.dailyexpensetracker.AppTestSupport.click;
import static com.ralsatec.dailyexpensetracker.AppTestSupport.clickMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ledger.item.RecordItem;
import app.ui.list.CategoryDao;
import app.ui.list.RecordWriteAction;
import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Month and year calendars, monthly and yearly PDF reports, the storage permission. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class CalendarReportJobsTest {

    private Application app;
    /**
     * Receives the bytes written to the MediaStore row registered in setUp; the report tests read
     * it with toString.
     */
    private final ByteArrayOutputStream download = new ByteArrayOutputStream();

    @Before
    public void setUp() {
        // Must come first so that seed opens a new database for this test.
        AppTestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
        // March and April 2024: 5 March +100 -30, 31 March (last millisecond) -200, 1 April (midnight) +50.
        seed(1, 100f, at(2024, Calendar.MARCH, 5, 12, 0));
        // Type 1 shows as income and type 2 as expense in the screens, as the totals below show.
        seed(2, 30f, at(2024, Calendar.MARCH, 5, 18, 0));
        // The last millisecond of 31 March and midnight on 1 April sit on either side of the month
        // boundary, and the tests expect them in different months.
        seed(2, 200f, endOfDay(2024, Calendar.MARCH, 31));
        seed(1, 50f, at(2024, Calendar.APRIL, 1, 0, 0));
        // The MediaStore row the report inserts (API 29+) gets the id 1; its stream is kept here.
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), download);
        // Rows drop a tap within 600 ms of the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    // ---- helpers ----

    private void seed(int type, float value, Calendar when) {
        // Writes one record into the database the screens will read: category 1, name "r", a
        // positive value, with type deciding income or expense.
        CategoryDao dao = AppDatabase.getInstance(app).recordDao();
        RecordItem record = new RecordItem(0, 1, "r", value, type, false, when.getTime());
        db.DbUtil.runQuery(dao.database, false, true, new RecordWriteAction(dao, new RecordItem[] {record}, 0));
    }

    private static Calendar at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear zeroes the seconds and milliseconds, so at gives exact minute times; without it
        // the current time's seconds would leak in.
        c.clear();
        c.set(year, month, day, hour, minute);
        return c;
    }

    private static Calendar endOfDay(int year, int month, int day) {
        Calendar c = at(year, month, day, 23, 59);
        c.set(Calendar.SECOND, 59);
        // Together with 23:59 this gives 23:59:59.999, the last instant of the day.
        c.set(Calendar.MILLISECOND, 999);
        return c;
    }

    private static <T extends android.app.Activity> T open(Class<T> type, int year, int month) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("EXTRA_EXTRACT_SELECTED_YEAR", year);
        intent.putExtra("EXTRA_EXTRACT_SELECTED_MONTH", month);
        // setup runs create, start, resume and visible, so the list is filled before the test
        // reads it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String shownPeriod(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvDate)).getText().toString();
    }

    /** The row at position, bound by the list's adapter as the RecyclerView binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Creating and binding a holder by hand gives the row at any position, without relying on
        // which rows the RecyclerView has laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Hidden columns read as "(hidden)", so the income toggle can be checked within the same
        // row string.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "(hidden)";
    }

    /** Day row: label | income | expense | balance. */
    private static String dayRow(RecyclerView list, int day) {
        // Days are 1-based and positions 0-based, so day 5 is position 4.
        View row = row(list, day - 1);
        return text(row, R.id.day_row_label) + " | " + text(row, R.id.day_row_income) + " | " + text(row, R.id.day_row_expense) + " | "
                + text(row, R.id.day_row_balance);
    }

    /** Month row: name | income | expense | balance. */
    private static String monthRow(RecyclerView list, int month) {
        // Month positions are Calendar's zero-based constants, so Calendar.MARCH is position 2.
        View row = row(list, month);
        return text(row, R.id.total_text) + " | " + text(row, R.id.income_text) + " | "
                + text(row, R.id.expense_text) + " | " + text(row, R.id.balance_text);
    }

    /** Opens the screen's popup menu and picks an item. */
    private static void menu(android.app.Activity activity, int itemId) {
        click(activity.findViewById(R.id.fab_menu));
        clickMenu(itemId);
    }

    /** The display name the report gave its MediaStore row. */
    private String savedName() {
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // Exactly one insert is expected, so a report that writes twice or not at all fails here.
        assertEquals(1, resolver.getInsertStatements().size());
        return resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
    }

    // ---- jobs ----

    @Test
    public void monthCalendarShowsEachDayWithItsTotals() {
        CalendarMonthActivity activity = open(CalendarMonthActivity.class, 2024, Calendar.MARCH);
        RecyclerView list = activity.findViewById(R.id.list_items);

        assertEquals("March 2024", shownPeriod(activity));
        assertEquals(31, list.getAdapter().getItemCount());
        // 1 March 2024 fell on a Friday, and a day without records shows 0.00 in every column.
        assertEquals(" 1-Fri | 0.00 | 0.00 | 0.00", dayRow(list, 1));
        // Day 5: income 100, expense 30, balance 100 - 30 = 70.
        assertEquals(" 5-Tue | 100.00 | 30.00 | 70.00", dayRow(list, 5));
        // The expense of 200 at 23:59:59.999 still counts on 31 March, giving -200.
        assertEquals("31-Sun | 0.00 | 200.00 | -200.00", dayRow(list, 31));

        // the income toggle hides the column and its header
        click(activity.findViewById(R.id.ivIncomeToggle));
        assertEquals(View.GONE, activity.findViewById(R.id.tvIncomeHeader).getVisibility());
        // Only the income column is hidden; the balance still includes the income, so it stays 70.
        assertEquals(" 5-Tue | (hidden) | 30.00 | 70.00", dayRow(list, 5));

        // next month
        click(activity.findViewById(R.id.ivNext));
        assertEquals("April 2024", shownPeriod(activity));
        // April has 30 rows, and the income toggle stays off after the month changes.
        assertEquals(30, list.getAdapter().getItemCount());
        // The midnight income of 50 lands on 1 April, and the 31 March expense is not carried
        // over, so the balance is 50.
        assertEquals(" 1-Mon | (hidden) | 0.00 | 50.00", dayRow(list, 1));
    }

    @Test
    public void yearCalendarShowsEachMonthAndARowOpensThatMonth() {
        // reached from the month calendar's menu, on the shown year
        CalendarMonthActivity month = open(CalendarMonthActivity.class, 2024, Calendar.MARCH);
        menu(month, R.id.menu_yearly);
        // The menu item starts the year screen, and the test builds that screen from the intent it
        // captured.
        Intent toYear = shadowOf(month).getNextStartedActivity();
        assertEquals(CalendarYearActivity.class.getName(), toYear.getComponent().getClassName());
        CalendarYearActivity activity = Robolectric.buildActivity(CalendarYearActivity.class, toYear).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_items);

        assertEquals("2024", shownPeriod(activity));
        assertEquals(12, list.getAdapter().getItemCount());
        // Months without records show "-" where the day rows show 0.00.
        assertEquals("February | - | - | -", monthRow(list, Calendar.FEBRUARY));
        // March: income 100, expenses 30 + 200 = 230, balance 100 - 230 = -130.
        assertEquals("March | 100.00 | 230.00 | -130.00", monthRow(list, Calendar.MARCH));
        // April has only the income of 50, so its expense cell shows "-".
        assertEquals("April | 50.00 | - | 50.00", monthRow(list, Calendar.APRIL));

        // a tap on April opens the month calendar on April 2024
        click(row(list, Calendar.APRIL).findViewById(R.id.month_row));
        // The row tap passes the year and zero-based month in the same extras that open uses.
        Intent toMonth = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalendarMonthActivity.class.getName(), toMonth.getComponent().getClassName());
        assertEquals(2024, toMonth.getIntExtra("EXTRA_EXTRACT_SELECTED_YEAR", 0));
        assertEquals(Calendar.APRIL, toMonth.getIntExtra("EXTRA_EXTRACT_SELECTED_MONTH", -1));
    }

    @Test
    public void monthlyReportWritesTheMonthsDaysToDownloads() {
        CalendarMonthActivity activity = open(CalendarMonthActivity.class, 2024, Calendar.MARCH);
        menu(activity, R.id.menu_report);

        String name = savedName();
        // The middle of the name varies, so only the prefix and extension are matched.
        assertTrue(name, name.matches("monthly_report_.*\\.pdf"));
        // The toast text is the string resource with the file name appended directly.
        assertEquals(app.getString(R.string.toast_file_save_complete) + name, ShadowToast.getTextOfLatestToast());
        // from Android 10 on no storage permission is asked for
        assertNull(shadowOf(activity).getLastRequestedPermission());
        String pdf = download.toString();
        // pages=1: the 31 days of March fit on one page.
        assertTrue(pdf, pdf.startsWith(ShadowPdfDocument.HEADER + "\npages=1\n"));
        assertTrue(pdf, pdf.contains("Monthly report March 2024\n"));
        // Each cell is written on its own line in the order label, income, expense, balance.
        assertTrue(pdf, pdf.contains("\n 5-Tue\n100.00\n30.00\n70.00\n"));
        // Unlike the screen, the report shows "-" for a day with no income.
        assertTrue(pdf, pdf.contains("\n31-Sun\n-\n200.00\n-200.00\n"));
    }

    @Test
    public void yearlyReportWritesTheYearsMonthsToDownloads() {
        // The month passed here is January, but the year screen covers all of 2024.
        CalendarYearActivity activity = open(CalendarYearActivity.class, 2024, Calendar.JANUARY);
        menu(activity, R.id.menu_report);

        String name = savedName();
        assertTrue(name, name.matches("yearly_report_.*\\.pdf"));
        assertEquals(app.getString(R.string.toast_file_save_complete) + name, ShadowToast.getTextOfLatestToast());
        String pdf = download.toString();
        assertTrue(pdf, pdf.startsWith(ShadowPdfDocument.HEADER + "\npages=1\n"));
        assertTrue(pdf, pdf.contains("Yearly report 2024\n"));
        // The same March and April totals as on the year screen: -130 and 50.
        assertTrue(pdf, pdf.contains("\nMarch\n100.00\n230.00\n-130.00\n"));
        assertTrue(pdf, pdf.contains("\nApril\n50.00\n-\n50.00\n"));
    }

    @Test
    public void belowAndroid10TheReportAsksForStorageFirst() throws Exception {
        // SDK_INT is a static field shared with later tests, so the real value is saved here and
        // restored in finally.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            // The pre-Android 10 path writes to the public Downloads folder, which needs mounted
            // external storage and an existing directory.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            CalendarMonthActivity activity = open(CalendarMonthActivity.class, 2024, Calendar.MARCH);
            File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            downloads.mkdirs();

            menu(activity, R.id.menu_report);
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertNotNull("no permission asked for", request);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
            // Nothing is written while the permission is still pending.
            assertEquals(0, downloads.list().length);

            // denied: the toast and the dialog that offers to ask again
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_DENIED});
            // Idling runs the toast and dialog that the result handler posted.
            ShadowLooper.idleMainLooper();
            assertEquals(app.getString(R.string.permission_grant_denied), ShadowToast.getTextOfLatestToast());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The positive button asks for the permission again, and the check below expects the
            // same request code.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(request.requestCode, shadowOf(activity).getLastRequestedPermission().requestCode);

            // granted: the report is written as a file in Downloads
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The permission is granted in the shadow before GRANTED is passed, so the handler
            // finds it granted when it writes the file.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED});
            ShadowLooper.idleMainLooper();
            File[] files = downloads.listFiles();
            assertEquals(1, files.length);
            // A single file appears, named like the MediaStore version of the report.
            assertTrue(files[0].getName(), files[0].getName().matches("monthly_report_.*\\.pdf"));
            String pdf = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
            assertTrue(pdf, pdf.contains("Monthly report March 2024\n"));
            assertEquals(app.getString(R.string.toast_file_save_complete) + files[0].getName(),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    // ---- rules ----

    @Test
    public void monthAndYearEndsSplitRecordsAtMidnightAndFebruaryKeepsItsLeapDay() {
        // Two more records, at the last instant of 2024 and the first of 2025, test the year
        // boundary.
        seed(2, 10f, endOfDay(2024, Calendar.DECEMBER, 31));
        seed(1, 20f, at(2025, Calendar.JANUARY, 1, 0, 0));

        CalendarMonthActivity month = open(CalendarMonthActivity.class, 2024, Calendar.DECEMBER);
        RecyclerView days = month.findViewById(R.id.list_items);
        // 31 December 2024 fell on a Tuesday and has only the expense of 10.
        assertEquals("31-Tue | 0.00 | 10.00 | -10.00", dayRow(days, 31));
        click(month.findViewById(R.id.ivNext));
        assertEquals("January 2025", shownPeriod(month));
        // Moving on from December crosses into 2025; 1 January fell on a Wednesday and holds the
        // income of 20.
        assertEquals(" 1-Wed | 20.00 | 0.00 | 20.00", dayRow(days, 1));
        RecyclerView february = open(CalendarMonthActivity.class, 2024, Calendar.FEBRUARY).findViewById(R.id.list_items);
        // 2024 is a leap year, so February has 29 rows.
        assertEquals(29, february.getAdapter().getItemCount());
        assertEquals("29-Thu | 0.00 | 0.00 | 0.00", dayRow(february, 29));

        CalendarYearActivity year = open(CalendarYearActivity.class, 2024, Calendar.JANUARY);
        RecyclerView months = year.findViewById(R.id.list_items);
        // In the year view the December expense stays in 2024 and does not spill into January
        // 2025.
        assertEquals("December | - | 10.00 | -10.00", monthRow(months, Calendar.DECEMBER));
        click(year.findViewById(R.id.ivNext));
        // After moving to 2025, January holds only the midnight income of 20.
        assertEquals("January | 20.00 | - | 20.00", monthRow(months, Calendar.JANUARY));
    }

    @Test
    public void negativeBalanceTakesTheExpenseColour() {
        int expense = app.getColor(R.color.expense);
        int income = app.getColor(R.color.income);
        // The colours must differ, or the checks below would pass with either colour.
        assertFalse(expense == income);

        RecyclerView days = open(CalendarMonthActivity.class, 2024, Calendar.MARCH).findViewById(R.id.list_items);
        // Position 30 is 31 March, with balance -200, so it takes the expense colour.
        assertEquals(expense, ((TextView) row(days, 30).findViewById(R.id.day_row_balance)).getCurrentTextColor());
        // Position 4 is 5 March, with balance +70, so it takes the income colour.
        assertEquals(income, ((TextView) row(days, 4).findViewById(R.id.day_row_balance)).getCurrentTextColor());
        // Position 0 has a zero balance and still takes the income colour, so zero counts as not
        // negative.
        assertEquals(income, ((TextView) row(days, 0).findViewById(R.id.day_row_balance)).getCurrentTextColor());

        RecyclerView months = open(CalendarYearActivity.class, 2024, Calendar.JANUARY).findViewById(R.id.list_items);
        // March's balance of -130 takes the expense colour, and April's +50 the income colour.
        assertEquals(expense, ((TextView) row(months, Calendar.MARCH).findViewById(R.id.balance_text)).getCurrentTextColor());
        assertEquals(income, ((TextView) row(months, Calendar.APRIL).findViewById(R.id.balance_text)).getCurrentTextColor());
    }
}

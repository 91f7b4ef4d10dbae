/*
 * Robolectric tests that drive the main screen the way a user would: the add dialogs with their
 * suggestions and category ranking, the row menu for edit and delete, day browsing, type filters
 * and the bottom tabs. Each test starts from AppTestSupport.freshApp(), and most then call start()
 * to build AddNewExpenseActivity. Helpers such as open, type, save and menu click a view and then
 * idle the main looper, so posted work finishes before the asserts run. Results are checked both
 * in the RecordItem and KeywordItem tables and in the activity's visible list, empty view and
 * total labels.
 */
package com.ralsatec.dailyexpensetracker;

import static com.ralsatec.dailyexpensetracker.AppTestSupport.db;
import static com.ralsatec.dailyexpensetracker.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ledger.item.RecordItem;
import app.util.DateFormatCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** On the main screen: add, edit, delete and browse records, and the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    /**
     * Set by start(); helpers that read it need start() to have run first.
     */
    private AddNewExpenseActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
    }

    // Add-expense, suggestions, ranking by closeness, save → row, keyword, list and totals.
    @Test
    public void addExpenseStoresRecordAndKeywordAndShowsIt() throws Exception {
        start();
        Dialog dialog = open(R.id.btAddExpense);
        assertEquals(activity.getString(R.string.expense_plus_record), text(dialog, R.id.title));

        AutoCompleteTextView name = dialog.findViewById(R.id.txt_dia_name_place);
        name.setText("c");
        idle();
        // The suggestion count for a single letter, kept so the loop below can tell when the "co"
        // result has arrived.
        int all = name.getAdapter().getCount();
        name.setText("co");
        // AutoCompleteTextView filters on a worker thread, so this polls up to 100 × 20 ms = 2 s
        // for the count to change, idling the looper each time to deliver the result.
        for (int i = 0; i < 100 && name.getAdapter().getCount() == all; i++) {
            Thread.sleep(20);
            idle();
        }
        // A list compare checks order as well as membership, so this also pins the ranking by
        // closeness.
        assertEquals(List.of("Coffee", "Courses", "Concert"), items(name.getAdapter()));

        type(dialog, "coffee");
        assertEquals("Food", spinnerItems(dialog).get(0));
        save(dialog, "3.50");

        assertFalse(dialog.isShowing());
        // type is 2 for an expense (the income below is stored with 1), isSync starts at 0, and
        // createDate comes from the screen's current day calendar.
        Cursor c = db().rawQuery("SELECT id, catId, name, value, type, isSync, createDate FROM RecordItem", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(1, c.getInt(1));
        assertEquals("coffee", c.getString(2));
        assertEquals(3.5, c.getDouble(3), 0);
        assertEquals(2, c.getInt(4));
        assertEquals(0, c.getInt(5));
        assertEquals(activity.calendar.getTimeInMillis(), c.getLong(6));
        int id = c.getInt(0);
        c.close();
        // Saving under the Food category raises the count of the Coffee keyword to 1 under catId
        // 1.
        assertEquals("1|1", row("SELECT catId, count FROM KeywordItem WHERE name = 'Coffee'"));

        assertEquals(id, ((RecordItem) activity.visibleExpenses.get(0)).id);
        assertEquals("coffee", text(activity.recyclerView.getChildAt(0), R.id.record_row_name));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        // Balance is income minus expense, printed with two decimals: 0.00 − 3.50 = −3.50.
        assertTotals("0.00", "3.50", "-3.50");

        // An income saved while expenses are listed switches the list to income.
        add(R.id.btAddIncome, "bonus", "100");
        assertEquals("13|1", row("SELECT catId, type FROM RecordItem WHERE name = 'bonus'"));
        assertEquals(List.of("bonus"), visibleNames());
        // 100.00 − 3.50 = 96.50. The totals cover both types even though only income is now
        // listed.
        assertTotals("100.00", "3.50", "96.50");
    }

    // The row's menu → edit → the dialog filled with the record → UPDATE of the same row.
    @Test
    public void editFromRowMenuUpdatesTheRow() {
        start();
        add(R.id.btAddExpense, "coffee", "3.50");

        Locale.setDefault(Locale.GERMANY); // a decimal-comma language: the amount is still prefilled as the parser reads it
        menu(R.id.miEdit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("coffee", text(dialog, R.id.txt_dia_name_place));
        // Even with a German default locale, the amount is prefilled with a dot.
        assertEquals("3.50", text(dialog, R.id.txt_dia_amount));
        save(dialog, "5");

        int id = ((RecordItem) activity.visibleExpenses.get(0)).id;
        // The edit keeps the same id, and the count stays at one row, so it updated instead of
        // inserting. The keyword is counted a second time, and editingRecord is cleared after the
        // save.
        assertEquals(id + "|5", row("SELECT id, value FROM RecordItem"));
        assertEquals("1", row("SELECT COUNT(*) FROM RecordItem"));
        assertEquals("2", row("SELECT count FROM KeywordItem WHERE name = 'Coffee'"));
        assertNull(activity.editingRecord);
        assertTotals("0.00", "5.00", "-5.00");
    }

    // The row's menu → delete → confirm → the row leaves the table, the list and the totals.
    @Test
    public void deleteFromRowMenuRemovesTheRow() {
        start();
        add(R.id.btAddExpense, "coffee", "3.50");

        // The delete goes through a confirm dialog; only its positive button removes the row.
        menu(R.id.miDelete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("0", row("SELECT COUNT(*) FROM RecordItem"));
        assertTrue(activity.visibleExpenses.isEmpty());
        assertEquals(0, activity.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertTotals("0.00", "0.00", "0.00");
    }

    // Previous/next day and the date picker reload the day; income/expense buttons filter.
    @Test
    public void browseDaysAndFilterByType() {
        // Noon on a leap day, so the date picker's February 29 falls on the same day as this
        // record.
        Calendar leapDay = Calendar.getInstance();
        leapDay.set(2024, Calendar.FEBRUARY, 29, 12, 0);
        // Rows are written straight into the table before the screen starts, so its first load
        // already shows them. catId and type are given by hand.
        insert(2, "bus", 2.5, 2, Calendar.getInstance());
        insert(13, "pay", 100, 1, Calendar.getInstance());
        insert(5, "rent", 40, 2, leapDay);
        start();
        String today = activity.dateText.getText().toString();
        // Expenses are listed by default, so only "bus" shows, while the totals count both rows of
        // today: 100 − 2.50 = 97.50.
        assertEquals(List.of("bus"), visibleNames());
        assertTotals("100.00", "2.50", "97.50");

        click(R.id.btIncomeList);
        assertEquals(List.of("pay"), visibleNames());

        // The previous day has no records, so the list is empty, the empty view shows and all
        // totals are zero. Next then returns to the same label.
        click(R.id.ivPrev);
        assertFalse(today.equals(activity.dateText.getText().toString()));
        assertTrue(visibleNames().isEmpty());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertTotals("0.00", "0.00", "0.00");

        click(R.id.ivNext);
        assertEquals(today, activity.dateText.getText().toString());
        assertEquals(List.of("pay"), visibleNames());
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        click(R.id.tvDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, Calendar.FEBRUARY, 29);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The label must match DateFormatCache's date-only format for the picked day.
        assertEquals(DateFormatCache.getInstance(activity).getDateOnlyFormat().format(leapDay.getTime()),
                activity.dateText.getText().toString());
        click(R.id.btExpenseList);
        assertEquals(List.of("rent"), visibleNames());
        assertTotals("0.00", "40.00", "-40.00");
    }

    // Each tab starts its screen and takes the active icon.
    @Test
    public void bottomNavigationStartsEachTab() {
        start();
        ImageView today = activity.findViewById(R.id.navToday);
        ImageView calendar = activity.findViewById(R.id.navCalendar);
        assertEquals(R.drawable.ic_today_active, iconOf(today));

        // Parallel arrays: clicking tabs[i] must start targets[i]. Today comes last so the
        // calendar tab's icon has been left before the final compare.
        Class<?>[] targets = {CalendarYearActivity.class, GraphMonthActivity.class, SettingActivity.class,
                AddNewExpenseActivity.class};
        int[] tabs = {R.id.navCalendar, R.id.navReport, R.id.navSetting, R.id.navToday};
        for (int i = 0; i < tabs.length; i++) {
            ImageView tab = activity.findViewById(tabs[i]);
            int before = iconOf(tab);
            tab.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
            // The icon is identified by the resource it was created from, so a changed resource id
            // means the tab took its other look.
            assertTrue(before != iconOf(tab));
        }
        assertTrue(iconOf(calendar) != iconOf(activity.findViewById(R.id.navToday)));
        // Each loop pass consumed one start, so an empty queue means no tab started a second
        // activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // The category ranking: keywords and category names both count, the order is rebuilt on each
    // change, a single letter keeps the list, and add-income ranks income categories.
    @Test
    public void categoryRankingFollowsClosenessOfNameAndKeywords() {
        start();
        Dialog expense = open(R.id.btAddExpense);
        // Misspelled input such as "coffe" or "helth" still ranks the intended category first.
        type(expense, "coffe");
        assertEquals("Food", spinnerItems(expense).get(0));
        // Ranking only reorders the expense categories; all twelve stay in the spinner.
        assertEquals(12, spinnerItems(expense).size());
        type(expense, "taxi");
        assertEquals("Transport", spinnerItems(expense).get(0));
        type(expense, "helth");
        assertEquals("Health", spinnerItems(expense).get(0));
        type(expense, "b");
        // A single letter keeps the ranking left by "helth" instead of reordering it.
        assertEquals("Health", spinnerItems(expense).get(0));
        expense.findViewById(R.id.btn_cancel).performClick();

        Dialog income = open(R.id.btAddIncome);
        assertEquals(activity.getString(R.string.income_plus_record), text(income, R.id.title));
        type(income, "bonus");
        assertEquals("Salary", spinnerItems(income).get(0));
    }

    // The input checks, in their order; nothing is written while one fails.
    @Test
    public void saveRejectsMissingOrBadInput() {
        start();
        Dialog dialog = open(R.id.btAddExpense);
        save(dialog, "3");
        assertEquals(activity.getString(R.string.input_name_place), ShadowToast.getTextOfLatestToast());

        type(dialog, "coffee");
        save(dialog, "");
        assertEquals(activity.getString(R.string.input_amount), ShadowToast.getTextOfLatestToast());

        save(dialog, ".");
        assertEquals(activity.getString(R.string.input_amount_too_big), ShadowToast.getTextOfLatestToast());
        // After the "." rejection, the amount field is emptied.
        assertEquals("", text(dialog, R.id.txt_dia_amount));

        // A second dialog is opened while the first is still showing, so both remain and neither
        // has saved.
        Dialog other = open(R.id.btAddExpense);
        type(other, "x");
        save(other, "3");
        assertEquals(activity.getString(R.string.warning_invalid_category), ShadowToast.getTextOfLatestToast());

        assertTrue(dialog.isShowing() && other.isShowing());
        assertEquals("0", row("SELECT COUNT(*) FROM RecordItem"));
        assertEquals("0", row("SELECT SUM(count) FROM KeywordItem"));
    }

    /**
     * Runs the full lifecycle through setup(), so the screen has loaded its day before the test
     * acts on it.
     */
    private void start() {
        activity = Robolectric.buildActivity(AddNewExpenseActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Relies on the click having shown a dialog; otherwise this returns whatever dialog was shown
     * last.
     */
    private Dialog open(int button) {
        click(button);
        return ShadowDialog.getLatestDialog();
    }

    private void add(int button, String name, String amount) {
        Dialog dialog = open(button);
        type(dialog, name);
        save(dialog, amount);
    }

    private void menu(int item) {
        // The row ignores clicks within 600 ms of the clock's start (Robolectric's clock starts at 100 ms).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.recyclerView.getChildAt(0).findViewById(R.id.record_row).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu listener directly with the chosen item, since the popup is not laid out
        // as clickable views.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    /**
     * Idles after typing so the ranking and suggestions posted by the text change have run.
     */
    private static void type(Dialog dialog, String name) {
        ((TextView) dialog.findViewById(R.id.txt_dia_name_place)).setText(name);
        idle();
    }

    private static void save(Dialog dialog, String amount) {
        ((TextView) dialog.findViewById(R.id.txt_dia_amount)).setText(amount);
        dialog.findViewById(R.id.btn_save).performClick();
        idle();
    }

    private static List<Object> spinnerItems(Dialog dialog) {
        return items(((Spinner) dialog.findViewById(R.id.spinner1)).getAdapter());
    }

    /**
     * Copies the adapter's items in position order, so callers can compare both order and content.
     */
    private static List<Object> items(Adapter adapter) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    /**
     * Each visible entry is cast to RecordItem to read the name as stored.
     */
    private List<String> visibleNames() {
        List<String> names = new ArrayList<>();
        for (Object record : activity.visibleExpenses) {
            names.add(((RecordItem) record).name);
        }
        return names;
    }

    /**
     * Each label is its string resource, one space, then the amount with two decimals.
     */
    private void assertTotals(String income, String expense, String balance) {
        assertEquals(activity.getString(R.string.income) + " " + income, activity.incomeTotalText.getText().toString());
        assertEquals(activity.getString(R.string.expense) + " " + expense, activity.expenseTotalText.getText().toString());
        assertEquals(activity.getString(R.string.balance) + " " + balance, activity.balanceText.getText().toString());
    }

    /**
     * Dialog and View share no type that declares findViewById, so both cases are handled here.
     */
    private static String text(Object parent, int id) {
        View view = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * ImageView does not expose its resource id, so Robolectric's shadow supplies the id the
     * drawable was created from.
     */
    private static int iconOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Writes a row directly into the table, bypassing the app. isSync is fixed at 0 and createDate
     * is the day's time in milliseconds.
     */
    private static void insert(int catId, String name, double value, int type, Calendar day) {
        ContentValues values = new ContentValues();
        values.put("catId", catId);
        values.put("name", name);
        values.put("value", value);
        values.put("type", type);
        values.put("isSync", 0);
        values.put("createDate", day.getTimeInMillis());
        db().insert("RecordItem", null, values);
    }
}

/*
 * Shows one day's income or expense records with the day's income, expense and balance totals.
 * onCreate finds the views, attaches click listeners and selects the expense list; every onResume
 * then calls updateDate, which shows the day and calls reloadList(true) to read the day's records,
 * recompute both totals and build a fresh adapter. switchType only sets the flags and button
 * states, so a list rebuild must follow it before the list matches. addToTotal adjusts one total
 * and its text without a reload. The bottom-nav callbacks only log.
 */
package com.ralsatec.dailyexpensetracker;

import app.consent.MonthDateRanges;
import app.consent.NumberFormats;
import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.item.RecordItem;
import timber.log.Timber;
import app.support2.SupportHelper;
import app.ui.dialog.ChartBase;
import app.ui.list.ExpenseAdapter;
import app.ui.listeners.AddNewExpenseClickListener;
import app.ui.listeners.LocaleBaseActivity;
import app.ui2.BottomNav;
import app.ui2.NavActions;
import app.util.DateFormatCache;

import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import com.ralsatec.lib.noti.MyNotiWorker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Main "Today" screen: the income or expense records of one day, with the day's totals. Records are
 * added and edited through the record dialog, which reports back into the lists and totals here.
 */
public class AddNewExpenseActivity extends LocaleBaseActivity implements NavActions, ChartBase {

    /**
     * Tag for this screen's logs; onCreate's first log line goes out without it.
     */
    private static final String TAG = "XYZ_AddNewExpenseActivity";

    /**
     * Set to this at the start of onCreate; null before.
     */
    public AddNewExpenseActivity context = null;
    public ToolbarHelper toolbarHelper = null;
    public BottomNav bottomNav = null;

    public ImageView prevButton = null, nextButton = null;
    public TextView dateText = null;
    public Button incomeListButton = null, expenseListButton = null;
    public Button addIncomeButton = null, addExpenseButton = null;
    public TextView incomeTotalText = null, expenseTotalText = null, balanceText = null;
    public View emptyView = null;
    public RecyclerView recyclerView = null;
    public ExpenseAdapter adapter = null;

    /** The day shown; new records are stamped with its time. */
    public Calendar calendar = null;
    /** All records of the day, both types. */
    public ArrayList allExpenses = new ArrayList();
    /** The records of the type shown; the adapter's items. */
    public ArrayList visibleExpenses = new ArrayList();
    /** Which type the list shows; exactly one is true. */
    public boolean showingIncome = false;
    /**
     * Starts true to agree with switchType(2) in onCreate.
     */
    public boolean showingExpense = true;
    /** Copy of the record being edited, taken before the dialog changes it. */
    public RecordItem editingRecord = null;
    /**
     * Sums of record values for the day; reloadList zeroes both before adding, e.g. incomes of
     * 10.5 and 4.5 give 15.0.
     */
    public double incomeTotal = 0;
    public double expenseTotal = 0;

    /**
     * Views must be found before listeners are attached and before switchType, which sets the list
     * buttons' state; calendar must be set before onResume runs updateDate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        Timber.d("%s.onCreate() ", getClass().getSimpleName());
        setContentView(R.layout.activity_add_new_expense);

        ConstraintLayout rootLayout = findViewById(R.id.root_layout);
        // Needs the content view set first, since rootLayout is found in it.
        SupportHelper.getInstance().updateStatusBarAppearance(this, rootLayout);

        this.toolbarHelper = new ToolbarHelper(this, R.string.main_screen_title_default);
        this.toolbarHelper.createToolbar();
        // The toolbar helper is passed as the ConsentListener; the consent helper itself is not
        // kept in a field.
        new UmpConsentHelper(this, this.toolbarHelper);
        this.bottomNav = new BottomNav(this, this);

        this.prevButton = findViewById(R.id.ivPrev);
        this.nextButton = findViewById(R.id.ivNext);
        this.dateText = findViewById(R.id.tvDate);
        this.incomeListButton = findViewById(R.id.btIncomeList);
        this.expenseListButton = findViewById(R.id.btExpenseList);
        this.addIncomeButton = findViewById(R.id.btAddIncome);
        this.addExpenseButton = findViewById(R.id.btAddExpense);
        this.incomeTotalText = findViewById(R.id.tvIncomeTotal);
        this.expenseTotalText = findViewById(R.id.tvExpenseTotal);
        this.balanceText = findViewById(R.id.tvBalance);
        this.emptyView = findViewById(R.id.empty_view);
        this.recyclerView = findViewById(R.id.list_items);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Current time in the default time zone, so the screen opens on today.
        this.calendar = Calendar.getInstance();

        // The int argument tells AddNewExpenseClickListener which control was clicked.
        this.prevButton.setOnClickListener(new AddNewExpenseClickListener(this, 0));
        this.nextButton.setOnClickListener(new AddNewExpenseClickListener(this, 1));
        this.incomeListButton.setOnClickListener(new AddNewExpenseClickListener(this, 2));
        this.expenseListButton.setOnClickListener(new AddNewExpenseClickListener(this, 3));
        this.addIncomeButton.setOnClickListener(new AddNewExpenseClickListener(this, 4));
        this.addExpenseButton.setOnClickListener(new AddNewExpenseClickListener(this, 5));
        this.dateText.setOnClickListener(new AddNewExpenseClickListener(this, 6));
        // Selects expense before any records are held; the list itself is filled by updateDate in
        // onResume.
        switchType(2);

        // Runs on every onCreate, including when the activity is recreated.
        MyNotiWorker.schedule(this);
    }

    @Override
    public void onResume() {
        Timber.tag(TAG).d("onResume() ");
        super.onResume();
        // This screen has no select call of its own on BottomNav, so the today tab is set here.
        this.bottomNav.resetIcons();
        this.bottomNav.todayActive = true;
        this.bottomNav.todayIcon.setImageResource(R.drawable.ic_today_active);
        // Runs on every resume, so records changed on other screens show up when returning here.
        updateDate();
    }

    /**
     * Shows the date of calendar and reloads that day's records and totals.
     */
    public final void updateDate() {
        // DateFormatCache is asked each time, so a language change since the last call gives a
        // format in the new locale.
        this.dateText.setText(DateFormatCache.getInstance(this).getDateOnlyFormat().format(this.calendar.getTime()));
        reloadList(true);
    }

    /**
     * Selects the type the list shows: 1 income, 2 expense.
     */
    public final void switchType(int type) {
        Timber.tag(TAG).d("switchType: type=%s", type);
        // Any type but 1 or 2 clears both flags; reloadList then shows expense, as it checks only
        // showingIncome.
        this.showingIncome = type == 1;
        this.showingExpense = type == 2;
        this.incomeListButton.setSelected(this.showingIncome);
        this.expenseListButton.setSelected(this.showingExpense);
    }

    /**
     * Rebuilds the list of the type shown. With reload the day's records and totals are read from
     * the database first; without it the records already held are filtered again.
     */
    public final void reloadList(boolean reload) {
        if (reload) {
            // The helper is given year, month and day; its two dates bound the query, both ends
            // included.
            Date[] range = MonthDateRanges.getStartStopDateTimeOfMonth(this.calendar.get(Calendar.YEAR),
                    this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));
            // Income records come before expense ones, the order getRecordsBetween returns.
            List<RecordItem> records = AppDatabase.getDatabase(this).recordDao().getRecordsBetween(range[0], range[1]);
            this.allExpenses.clear();
            this.allExpenses.addAll(records);
            // Zeroed before summing so totals do not carry over from the previous day; addToTotal
            // refreshes the text on every record, and the showTotals call below still runs for a
            // day with no records, showing zero totals.
            this.incomeTotal = 0;
            this.expenseTotal = 0;
            for (RecordItem record : records) {
                // value is a float added into a double total.
                addToTotal(record.type, record.value);
            }
            showTotals();
        }

        int type = this.showingIncome ? 1 : 2;
        this.visibleExpenses.clear();
        for (Object o : this.allExpenses) {
            RecordItem record = (RecordItem) o;
            // Every record of the day, of both types, is logged on each rebuild.
            record.log(TAG);
            if (record.type == type) {
                this.visibleExpenses.add(record);
            }
        }
        // The empty view shows when no record has the shown type, even if the day holds records of
        // the other.
        this.emptyView.setVisibility(this.visibleExpenses.isEmpty() ? View.VISIBLE : View.GONE);

        // A new adapter on each rebuild; items is visibleExpenses itself, not a copy, and host is
        // this screen as the ChartBase the record dialog reports to.
        ExpenseAdapter adapter = new ExpenseAdapter();
        adapter.items = this.visibleExpenses;
        adapter.activity = this;
        adapter.host = this;
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * Adds value (negative to take a record off) to the total of its type and shows the totals.
     */
    public final void addToTotal(int type, float value) {
        // A type other than 1 or 2 changes no total but still refreshes the text; addToTotal(2,
        // -12.5f) turns an expense total of 30.0 into 17.5.
        if (type == 1) {
            this.incomeTotal += value;
        } else if (type == 2) {
            this.expenseTotal += value;
        }
        showTotals();
    }

    public final void showTotals() {
        this.incomeTotalText.setText(getString(R.string.income) + " " + NumberFormats.twoDecimalFormat.format(this.incomeTotal));
        this.expenseTotalText.setText(getString(R.string.expense) + " " + NumberFormats.twoDecimalFormat.format(this.expenseTotal));
        // Balance is income minus expense and goes negative when expenses are larger; with 100 and
        // 37.25 it is 62.75.
        this.balanceText.setText(getString(R.string.balance) + " " + NumberFormats.twoDecimalFormat.format(this.incomeTotal - this.expenseTotal));
    }

    /**
     * The NavActions callbacks here only write a log line.
     */
    @Override
    public final void onTodaySelected() {
        Timber.tag(TAG).d("ivToday onclick()");
    }

    @Override
    public final void onReportSelected() {
        Timber.tag(TAG).d("ivReport onclick()");
    }

    @Override
    public final void onCalendarSelected() {
        Timber.tag(TAG).d("ivCalendar onclick()");
    }

    @Override
    public final void onSettingsSelected() {
        Timber.tag(TAG).d("ivSetting onclick()");
    }
}

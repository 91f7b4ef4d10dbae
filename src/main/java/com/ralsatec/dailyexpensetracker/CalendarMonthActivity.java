/*
 * Shows one row per day of a month with that day's income, expense and balance, each column
 * switchable. onCreate points the calendar at day 1 of the current month or of the year and month
 * in the intent; each onResume and each date pick runs onMonthChanged, which shows the month and
 * calls displayList(true), and that sums every day through createDayItems before building a fresh
 * MonthAdapter with the column flags. generateReportPDF first goes through the storage permission
 * and, when that sends a request, runs again from onRequestPermissionsResult on a grant.
 */
package com.ralsatec.dailyexpensetracker;

import app.consent.DateFormats;
import app.consent.MonthDateRanges;
import app.consent.PermissionRequester;
import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.item.DayItem;
import app.ledger.item.RecordItem;
import app.report.MonthlyReportPdf;
import timber.log.Timber;
import app.support2.SupportHelper;
import app.ui.list.MonthAdapter;
import app.ui.list.RecordDao;
import app.ui.listeners.CalendarMonthClickListener;
import app.ui.listeners.DragTouchListener;
import app.ui.listeners.LocaleBaseActivity;
import app.ui2.BottomNav;
import app.ui2.NavActions;

import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Month calendar: one row per day of the month with its income, expense and balance. Each column
 * can be switched off, and the popup menu saves the month as a PDF or opens the year calendar.
 */
public class CalendarMonthActivity extends LocaleBaseActivity implements NavActions, DatePickerDialog.OnDateSetListener {

    /**
     * Tag for this screen's logs; the static createDayItems uses it too.
     */
    private static final String TAG = "XYZ_CalendarMonthActivity";

    /**
     * Set to this at the start of onCreate; null before.
     */
    public CalendarMonthActivity context = null;
    public ToolbarHelper toolbarHelper = null;
    public BottomNav bottomNav = null;

    public ImageView prevButton = null, nextButton = null;
    public TextView monthLabel = null;
    /** Toggles of the income, expense and balance columns. */
    public ImageView settingButton = null, reportButton = null, calendarButton = null;
    /** Headers of the income, expense and balance columns. */
    public View settingLabel = null, todayLabel = null, reportLabel = null;
    public RecyclerView recyclerView = null;
    public FloatingActionButton fab = null;

    /**
     * All columns start shown; displayList copies these flags into each new adapter.
     */
    public boolean showIncome = true;
    public boolean showExpense = true;
    public boolean showBalance = true;

    /** The month shown. */
    public Calendar calendar = null;
    /** One DayItem per day of the month, day 1 first. */
    public ArrayList<DayItem> dayItems = null;
    /**
     * Made by the first generateReportPDF; until then onRequestPermissionsResult ignores results.
     */
    public PermissionRequester storagePermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        Timber.d("%s.onCreate() ", getClass().getSimpleName());
        setContentView(R.layout.activity_calendar_month);

        ConstraintLayout rootLayout = findViewById(R.id.root_layout);
        // Needs the content view set first, since rootLayout is found in it.
        SupportHelper.getInstance().updateStatusBarAppearance(this, rootLayout);

        this.toolbarHelper = new ToolbarHelper(this, R.string.title_calendar_month);
        this.toolbarHelper.createToolbarWithBack();
        new UmpConsentHelper(this, this.toolbarHelper);
        this.bottomNav = new BottomNav(this, this);
        // The calendar tab is selected here and again on every resume.
        this.bottomNav.selectCalendar();

        this.prevButton = findViewById(R.id.ivPrev);
        this.nextButton = findViewById(R.id.ivNext);
        this.monthLabel = findViewById(R.id.tvDate);
        this.settingButton = findViewById(R.id.ivIncomeToggle);
        this.reportButton = findViewById(R.id.ivExpenseToggle);
        this.calendarButton = findViewById(R.id.ivBalanceToggle);
        this.settingLabel = findViewById(R.id.tvIncomeHeader);
        this.todayLabel = findViewById(R.id.tvExpenseHeader);
        this.reportLabel = findViewById(R.id.tvBalanceHeader);
        this.recyclerView = findViewById(R.id.list_items);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.fab = findViewById(R.id.fab_menu);

        // Day 1 first, so a day such as 31 cannot roll into the next month.
        this.calendar = Calendar.getInstance();
        this.calendar.set(Calendar.DATE, 1);
        Intent intent = getIntent();
        // The year calendar passes the month to show; a missing extra keeps the current one.
        if (intent.getExtras() != null) {
            // Calendar.MONTH counts from 0, so a month extra of 11 selects December.
            this.calendar.set(Calendar.YEAR, intent.getIntExtra("EXTRA_EXTRACT_SELECTED_YEAR", this.calendar.get(Calendar.YEAR)));
            this.calendar.set(Calendar.MONTH, intent.getIntExtra("EXTRA_EXTRACT_SELECTED_MONTH", this.calendar.get(Calendar.MONTH)));
        }

        // The int argument tells CalendarMonthClickListener which control was clicked.
        this.prevButton.setOnClickListener(new CalendarMonthClickListener(this, 0));
        this.nextButton.setOnClickListener(new CalendarMonthClickListener(this, 1));
        this.settingButton.setOnClickListener(new CalendarMonthClickListener(this, 2));
        this.reportButton.setOnClickListener(new CalendarMonthClickListener(this, 3));
        this.calendarButton.setOnClickListener(new CalendarMonthClickListener(this, 4));
        this.monthLabel.setOnClickListener(new CalendarMonthClickListener(this, 5));
        // The fab takes both a DragTouchListener and a click listener.
        this.fab.setOnTouchListener(new DragTouchListener(1));
        this.fab.setOnClickListener(new CalendarMonthClickListener(this, 6));
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Timber.tag(TAG).d("onDateSet: year=" + year + "   month=" + month + "  dayOfMonth=" + dayOfMonth);
        // The month picker reports no day.
        this.calendar.set(Calendar.YEAR, year);
        // dayOfMonth is ignored, so the calendar keeps its current day, which onCreate set to 1.
        this.calendar.set(Calendar.MONTH, month);
        onMonthChanged();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant retries the report that the permission request interrupted.
        if (this.storagePermission != null) {
            if (this.storagePermission.onRequestPermissionsResult(grantResults, requestCode)) {
                generateReportPDF();
            } else {
                // Any false answer from the requester shows its rationale dialog instead.
                this.storagePermission.showRationaleDialog();
            }
        }
    }

    @Override
    public final void onResume() {
        Timber.tag(TAG).d("onResume() ");
        super.onResume();
        this.bottomNav.selectCalendar();
        // Runs on every resume, so records changed on other screens show up when returning here.
        onMonthChanged();
    }

    /**
     * Shows the month of calendar and reloads its days.
     */
    public final void onMonthChanged() {
        // The label formats calendar's time, which points into the month shown.
        this.monthLabel.setText(DateFormats.weekdayMonthYearFormatSimple.format(this.calendar.getTime()));
        displayList(true);
    }

    /**
     * Builds a new adapter with the current column flags, since rows take them when created. With
     * reload the days are summed from the database first.
     */
    public final void displayList(boolean reload) {
        if (reload) {
            // Only a reload rebuilds dayItems; displayList(false) reuses the held days and just
            // rebuilds the adapter, with no database reads.
            this.dayItems = createDayItems(this, this.calendar);
        }
        MonthAdapter adapter = new MonthAdapter();
        adapter.items = this.dayItems;
        adapter.showIncome = this.showIncome;
        adapter.showExpense = this.showExpense;
        adapter.showBalance = this.showBalance;
        // calendarActivity and activity both receive this screen.
        adapter.calendarActivity = this;
        adapter.activity = this;
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * Sums income and expense for each day of calendar's month, day 1 first. The month graph sums
     * its bars and report the same way.
     */
    public static ArrayList<DayItem> createDayItems(Context context, Calendar calendar) {
        // Static, so the month graph can call it with its own context and calendar; only year and
        // month are read, never the calendar's day.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        Timber.tag(TAG).d("createDayItems: year=" + year + "  month=" + month);
        // One getRecordsBetween per day with two queries inside each, so a 31-day month makes 62
        // database queries.
        RecordDao recordDao = AppDatabase.getDatabase(context).recordDao();
        Calendar c = Calendar.getInstance();
        ArrayList<DayItem> items = new ArrayList<>();
        // One from-to pair per day in order, day 1 first, so items ends with one entry per day.
        for (Date[] range : MonthDateRanges.getMonthDateRanges(year, month)) {
            double incomeSum = 0;
            double expenseSum = 0;
            List<RecordItem> records = recordDao.getRecordsBetween(range[0], range[1]);
            for (RecordItem record : records) {
                // 1 = income, 2 = expense
                if (record.type == 1) {
                    incomeSum += record.value;
                } else if (record.type == 2) {
                    // Records of other types count toward neither sum; a day with no records
                    // yields 0 and 0.
                    expenseSum += record.value;
                }
            }
            // c is reused each day and set to the range start, giving that day's date and weekday.
            c.setTime(range[0]);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus 1 indexes
            // weekdayNames from 0: a Sunday reads weekdayNames[0].
            items.add(new DayItem(c.get(Calendar.DAY_OF_MONTH),
                    DateFormats.weekdayNames[c.get(Calendar.DAY_OF_WEEK) - 1], incomeSum, expenseSum));
        }
        return items;
    }

    /**
     * Saves the month's table as a PDF, after the storage permission.
     */
    public final void generateReportPDF() {
        Timber.tag(TAG).d("generateReportPDF() ");
        // Made once and kept, so the same requester answers onRequestPermissionsResult.
        if (this.storagePermission == null) {
            this.storagePermission = new PermissionRequester(this);
        }
        // A true result means the request went out; the report is then built from
        // onRequestPermissionsResult.
        if (this.storagePermission.requestPermission()) {
            Timber.tag(TAG).d("generateReportPDF: requesting permission.");
            return;
        }
        // dayItems must already hold the month; the last displayList(true), run on every resume,
        // filled it.
        boolean result = MonthlyReportPdf.createPdf(this, this.calendar, this.dayItems);
        // The outcome is only logged; no message is shown here.
        Timber.tag(TAG).d("generateReportPDF: result=%s", result);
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

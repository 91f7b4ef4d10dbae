/*
 * Shows a year as one row per month with income, expense and balance, and can save the same rows
 * as a PDF. onResume and onDateSet both end in onYearChanged, which sets the year label and calls
 * displayList. displayList rebuilds yearItems through createYearItems and hands them, with the
 * three show flags, to a new SummaryAdapter. The calendar field is the shared state: onCreate pins
 * it to day 1 and may take the year from the launching intent, and every later reload and the PDF
 * read only its year. generateReportPDF may stop to ask for storage permission and is resumed from
 * onRequestPermissionsResult.
 */
package com.ralsatec.dailyexpensetracker;

import app.consent.MonthDateRanges;
import app.consent.PermissionRequester;
import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.item.RecordItem;
import app.ledger.item.YearItem;
import app.report.PdfReportCreator;
import timber.log.Timber;
import app.support2.SupportHelper;
import app.ui.list.RecordDao;
import app.ui.list.SummaryAdapter;
import app.ui.listeners.CalendarYearClickListener;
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
 * Year calendar (Calendar tab): one row per month of the year with its income, expense and balance.
 * Each figure can be switched off; a row opens that month's calendar, and the popup menu saves the
 * year as a PDF or opens the month calendar.
 */
public class CalendarYearActivity extends LocaleBaseActivity implements NavActions, DatePickerDialog.OnDateSetListener {

    private static final String TAG = "XYZ_CalendarYearActivity";

    public static int sharedFlag = 0;

    /**
     * Points at this activity itself and is set first thing in onCreate.
     */
    public CalendarYearActivity context = null;
    public ToolbarHelper toolbarHelper = null;
    public BottomNav bottomNav = null;

    public ImageView prevButton = null, nextButton = null;
    public TextView yearLabel = null;
    /** Toggles of the income, expense and balance figures. */
    public ImageView settingButton = null, reportButton = null, calendarButton = null;
    public RecyclerView recyclerView = null;
    public FloatingActionButton fab = null;

    /**
     * These flags are copied into each new SummaryAdapter by displayList, so a change shows only
     * after displayList runs again.
     */
    public boolean showIncome = true;
    public boolean showExpense = true;
    public boolean showBalance = true;

    /** The year shown. */
    public Calendar calendar = null;
    /** One YearItem per month of the year, January first. */
    public ArrayList<YearItem> yearItems = null;
    /**
     * Created lazily by the first generateReportPDF call. While it is still null,
     * onRequestPermissionsResult ignores any result.
     */
    public PermissionRequester storagePermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        Timber.d("%s.onCreate() ", getClass().getSimpleName());
        setContentView(R.layout.activity_calendar_year);

        ConstraintLayout rootLayout = findViewById(R.id.root_layout);
        SupportHelper.getInstance().updateStatusBarAppearance(this, rootLayout);

        this.toolbarHelper = new ToolbarHelper(this, R.string.title_calendar_year);
        this.toolbarHelper.createToolbarWithBack();
        new UmpConsentHelper(this, this.toolbarHelper);
        this.bottomNav = new BottomNav(this, this);
        this.bottomNav.selectCalendar();

        this.prevButton = findViewById(R.id.ivPrev);
        this.nextButton = findViewById(R.id.ivNext);
        this.yearLabel = findViewById(R.id.tvDate);
        this.settingButton = findViewById(R.id.ivIncomeToggle);
        this.reportButton = findViewById(R.id.ivExpenseToggle);
        this.calendarButton = findViewById(R.id.ivBalanceToggle);
        this.recyclerView = findViewById(R.id.list_items);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.fab = findViewById(R.id.fab_menu);

        // Day 1 first, so a day such as 31 cannot roll into the next month when the month is set.
        this.calendar = Calendar.getInstance();
        this.calendar.set(Calendar.DATE, 1);
        Intent intent = getIntent();
        // The month calendar passes the year to show; a missing extra keeps the current one.
        if (intent.getExtras() != null) {
            this.calendar.set(Calendar.YEAR, intent.getIntExtra("EXTRA_EXTRACT_SELECTED_YEAR", this.calendar.get(Calendar.YEAR)));
        }

        // The int argument tells CalendarYearClickListener which control was clicked.
        this.prevButton.setOnClickListener(new CalendarYearClickListener(this, 0));
        this.nextButton.setOnClickListener(new CalendarYearClickListener(this, 1));
        this.settingButton.setOnClickListener(new CalendarYearClickListener(this, 2));
        this.reportButton.setOnClickListener(new CalendarYearClickListener(this, 3));
        this.calendarButton.setOnClickListener(new CalendarYearClickListener(this, 4));
        this.yearLabel.setOnClickListener(new CalendarYearClickListener(this, 5));
        this.fab.setOnTouchListener(new DragTouchListener(0));
        this.fab.setOnClickListener(new CalendarYearClickListener(this, 6));
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Timber.tag(TAG).d("onDateSet: year=" + year + "   month=" + month + "  dayOfMonth=" + dayOfMonth);
        // The year picker reports no day; the month comes back as it was passed in.
        this.calendar.set(Calendar.YEAR, year);
        // The day is still 1 from onCreate, so a month such as 1 (February) cannot spill into
        // March. Only the year is displayed, but the month is kept in calendar.
        this.calendar.set(Calendar.MONTH, month);
        onYearChanged();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant retries the report that the permission request interrupted.
        if (this.storagePermission != null) {
            // True means the permission was granted for this requestCode. Any other outcome shows
            // the rationale dialog, and no report is built.
            if (this.storagePermission.onRequestPermissionsResult(grantResults, requestCode)) {
                generateReportPDF();
            } else {
                this.storagePermission.showRationaleDialog();
            }
        }
    }

    @Override
    public final void onResume() {
        Timber.tag(TAG).d("onResume() ");
        super.onResume();
        // Keeps the Calendar tab marked when the screen comes back.
        this.bottomNav.selectCalendar();
        // Runs on every resume, so records changed on other screens show up when returning here.
        onYearChanged();
    }

    /**
     * Shows the year of calendar and reloads its months.
     */
    public final void onYearChanged() {
        this.yearLabel.setText(Integer.toString(this.calendar.get(Calendar.YEAR)));
        // True forces a database read for the year now in calendar. Reusing the old yearItems here
        // would show the previous year's figures.
        displayList(true);
    }

    /**
     * Builds a new adapter with the current flags, since rows take them when created. With reload
     * the months are summed from the database first.
     */
    public final void displayList(boolean reload) {
        // With false, yearItems from the last reload is shown as is, so a reload must already have
        // run; onResume makes sure of that before any toggle.
        if (reload) {
            this.yearItems = createYearItems(this, this.calendar.get(Calendar.YEAR));
        }
        SummaryAdapter adapter = new SummaryAdapter();
        adapter.items = this.yearItems;
        adapter.showIncome = this.showIncome;
        adapter.showExpense = this.showExpense;
        adapter.showBalance = this.showBalance;
        adapter.host = this;
        adapter.activity = this;
        // Replacing the adapter redraws every row with the current flags.
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * Sums income and expense for each month of the year, January first. The year graph's report
     * sums them the same way in pie mode.
     */
    public static ArrayList<YearItem> createYearItems(Context context, int year) {
        Timber.tag(TAG).d("createYearItems: year=%s", year);
        // Makes one query per month range, so a year costs one query per month.
        RecordDao recordDao = AppDatabase.getDatabase(context).recordDao();
        Date[][] monthRanges = MonthDateRanges.getStartStopDateTimeOfMonthInYear(year);
        ArrayList<YearItem> items = new ArrayList<>();
        // The month index follows the range array, so index 0 is January and matches the
        // Calendar.MONTH numbering passed to YearItem.
        for (int month = 0; month < monthRanges.length; month++) {
            double incomeSum = 0;
            double expenseSum = 0;
            List<RecordItem> records = recordDao.getRecordsBetween(monthRanges[month][0], monthRanges[month][1]);
            for (RecordItem record : records) {
                // 1 = income, 2 = expense
                if (record.type == 1) {
                    incomeSum += record.value;
                } else if (record.type == 2) {
                    expenseSum += record.value;
                }
            }
            // A month with no records still gets a row with both sums at 0, so the list always has
            // one item per range.
            items.add(new YearItem(year, month, incomeSum, expenseSum));
        }
        return items;
    }

    /**
     * Saves the year's table as a PDF, after the storage permission.
     */
    public final void generateReportPDF() {
        Timber.tag(TAG).d("generateReportPDF() ");
        if (this.storagePermission == null) {
            this.storagePermission = new PermissionRequester(this);
        }
        // A true result means the request went out; the report is then built from
        // onRequestPermissionsResult.
        if (this.storagePermission.requestPermission()) {
            Timber.tag(TAG).d("generateReportPDF: requesting permission.");
            return;
        }
        // Uses yearItems from the last displayList reload. That is always the year in calendar,
        // since every year change reloads.
        boolean result = PdfReportCreator.createYearlyReportPdf(this, this.calendar.get(Calendar.YEAR), this.yearItems);
        Timber.tag(TAG).d("generateReportPDF: result=%s", result);
    }

    @Override
    public final void onTodaySelected() {
        // The navigation callbacks only log on this screen.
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

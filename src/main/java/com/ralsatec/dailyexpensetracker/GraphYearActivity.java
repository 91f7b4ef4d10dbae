/*
 * Shows a chosen year's income and expenses as either a grouped horizontal bar chart by month or
 * two pie charts by category, plus income, expense and balance totals. The static viewMode field
 * picks the layout: setupCharts styles the charts for that mode and then calls updateBarChart or
 * updatePieCharts with a reload, which query the database and refresh the totals. Year changes
 * come from the date picker or the click listeners, and both end in setupCharts. Income and
 * expense toggles redraw from the cached lists without a reload. PDF export waits on the storage
 * permission and then builds a yearly report from month items.
 */
package com.ralsatec.dailyexpensetracker;

import androidx.core.app.ActivityCompat;
import app.record.TypeNames;

import app.consent.DateFormats;
import app.consent.MonthDateRanges;
import app.consent.NumberFormats;
import app.consent.PermissionRequester;
import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ledger.item.RecordItem;
import app.ledger.item.RecordSummary;
import app.ledger.item.YearItem;
import app.report.PdfReportCreator;
import app.support2.SupportHelper;
import app.ui.MultiCallbackHolder;
import app.ui.list.CategoryDao;
import app.ui.listeners.CategoryChartDataSource;
import app.ui.listeners.DragTouchListener;
import app.ui.listeners.YearGraphClickListener;
import app.ui2.BottomNav;
import app.ui2.NavActions;

import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;


/**
 * Gets buildCategoryDataSet and sumValues from CategoryChartDataSource, takes bottom-navigation
 * callbacks through NavActions, and receives the picked year through OnDateSetListener.
 */
public class GraphYearActivity extends CategoryChartDataSource implements NavActions, DatePickerDialog.OnDateSetListener {

    /**
     * Used as the Timber tag everywhere in the class and, with a "_lifecycle" suffix, as the Log
     * tag in onResume.
     */
    private static final String TAG = "CKH_GraphDayActivity";
    /**
     * Set to this in onCreate and passed to helpers, listeners and resource lookups so they all
     * share one reference to the screen.
     */
    public GraphYearActivity activity = null;
    /**
     * Toolbar helper built in onCreate with the year-graph title; it is also passed to the consent
     * helper.
     */
    public ToolbarHelper loadingDialog = null;
    /**
     * Bottom navigation bar; selectReport is called on it in onCreate and again on every onResume.
     */
    public BottomNav statsLoader = null;

    // 1 = bar chart, 2 = pie charts
    public static int viewMode = 1;

    /**
     * Wired in onCreate to YearGraphClickListener with codes 0 and 1.
     */
    public ImageView previousYearButton = null, nextYearButton = null;
    public ImageView incomeToggleIcon = null, expenseToggleIcon = null;
    /**
     * Both flags start true, and toggleTypeVisible never leaves both false. The redraw methods
     * read them to decide which bar set or pie chart to show.
     */
    public boolean isIncomeVisible = true;
    public boolean isExpenseVisible = true;

    public TextView yearLabel = null, balanceText = null;
    public TextView incomeTotalText = null, expenseTotalText = null;
    public TextView barChartEmptyText = null;
    public TextView expenseEmptyText = null, incomeEmptyText = null;
    public TextView expenseTitleLabel = null, incomeTitleLabel = null;

    /**
     * List of YearItem, filled only by a bar-mode reload and kept in reversed order.
     * updateBarChart(false) reads it, so a reload must have run first. generatePdfReport copies it
     * in bar mode.
     */
    public ArrayList monthItems = null;
    /**
     * Per-category sums for the selected year, rebuilt on a pie-mode reload and reused as they are
     * when a type is toggled.
     */
    public ArrayList<RecordSummary> expenseCategoryData = null;
    public ArrayList<RecordSummary> incomeCategoryData = null;

    /**
     * Only the YEAR field drives the queries and the label. It is created lazily wherever it is
     * read, in case it is still null.
     */
    public Calendar selectedDate = null;
    /**
     * Overwritten by whichever mode reloaded last: bar mode sums the month items, and pie mode
     * sums the category amounts.
     */
    public double incomeTotal = 0;
    public double expenseTotal = 0;

    public PieChart expensePieChart, incomePieChart;
    public HorizontalBarChart barChart;
    public FloatingActionButton fab;

    /**
     * Filled in onCreate from the same two library palettes in opposite order: expense starts with
     * ColorTemplate.b and income with ColorTemplate.a, so the two pies begin with different
     * colours.
     */
    public ArrayList expenseColors = null;
    public ArrayList incomeColors = null;
    /**
     * Created lazily by generatePdfReport. Until then, onRequestPermissionsResult ignores every
     * result.
     */
    public PermissionRequester storagePermission;


    /**
     * Only finds the views, reads the start year and wires listeners. No chart data is loaded
     * here, because onResume calls setupCharts right after.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        Timber.i("%s.onCreate() ", getClass().getSimpleName());
        setContentView(R.layout.activity_graph_report);

        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.rootLayoutGraph);
        // Styles the status bar against the root constraint layout of the graph screen.
        SupportHelper.getInstance().updateStatusBarAppearance(this.activity, constraintLayout);

        // toolbar title string resource
        this.loadingDialog = new ToolbarHelper(this.activity, R.string.title_graph_year);
        this.loadingDialog.createToolbarWithBack();
        // Built only for what its constructor does; the instance is not kept.
        new UmpConsentHelper(this.activity, this.loadingDialog);
        // This activity is passed both as the host and as the NavActions listener, so the tab
        // callbacks below receive the bar's events.
        this.statsLoader = new BottomNav(this.activity, this.activity);
        this.statsLoader.selectReport();

        // Parameterised as Integer lists but stored in raw ArrayList fields; buildPieData receives
        // them as ArrayList<Integer>.
        this.expenseColors = new ArrayList<Integer>();
        this.incomeColors = new ArrayList<Integer>();

        for (int c : ColorTemplate.b) {
            this.expenseColors.add(c);
        }
        for (int c : ColorTemplate.a)
            this.incomeColors.add(c);
        for (int c : ColorTemplate.a)
            this.expenseColors.add(c);

        for (int c : ColorTemplate.b) {
            this.incomeColors.add(c);
        }

        this.previousYearButton = (ImageView) findViewById(R.id.ivPreviousYear);
        this.nextYearButton = (ImageView) findViewById(R.id.ivNextYear);
        this.incomeToggleIcon = (ImageView) findViewById(R.id.ivIncomeToggle);
        this.expenseToggleIcon = (ImageView) findViewById(R.id.ivExpenseToggle);
        this.barChartEmptyText = (TextView) findViewById(R.id.tVEmptyDataBarChart);
        this.expenseEmptyText = (TextView) findViewById(R.id.tVEmptyExpenseChart);
        this.incomeEmptyText = (TextView) findViewById(R.id.tVEmptyIncomeChart);
        this.expenseTitleLabel = (TextView) findViewById(R.id.tVExpenseLabel);
        this.incomeTitleLabel = (TextView) findViewById(R.id.tVIncomeLabel);
        this.yearLabel = (TextView) findViewById(R.id.tVYear);
        this.balanceText = (TextView) findViewById(R.id.tVBalance);
        this.incomeTotalText = (TextView) findViewById(R.id.tVTotalIncome);
        this.expenseTotalText = (TextView) findViewById(R.id.tVTotalExpense);
        expensePieChart = (PieChart) findViewById(R.id.expensePieChart);
        incomePieChart = (PieChart) findViewById(R.id.incomePieChart);
        barChart = (HorizontalBarChart) findViewById(R.id.barchartVertical);
        fab = (FloatingActionButton) findViewById(R.id.fab_Year);

        // On a new instance the field is still null here, so the screen starts at the current
        // date.
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        int currentYear = selectedDate.get(Calendar.YEAR);
        int currentMonth = selectedDate.get(Calendar.MONTH);

        // The extras are applied only when the intent carries some. A missing key falls back to
        // the current year or month, so an intent with only the year extra keeps today's month.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            int passedYear = intent.getIntExtra("EXTRA_EXTRACT_SELECTED_YEAR", currentYear);
            int passedMonth = intent.getIntExtra("EXTRA_EXTRACT_SELECTED_MONTH", currentMonth);
            selectedDate.set(Calendar.YEAR, passedYear);
            selectedDate.set(Calendar.MONTH, passedMonth);
        }

        // Each view gets its own integer code (0 to 5), which YearGraphClickListener uses to tell
        // the clicks apart; all of them share this activity's state.
        this.previousYearButton.setOnClickListener(new YearGraphClickListener(this, 0));
        this.nextYearButton.setOnClickListener(new YearGraphClickListener(this, 1));
        this.yearLabel.setOnClickListener(new YearGraphClickListener(this, 2));
        this.incomeToggleIcon.setOnClickListener(new YearGraphClickListener(this, 3));
        this.expenseToggleIcon.setOnClickListener(new YearGraphClickListener(this, 4));
        // The FAB gets both a drag touch listener and, on the next line, a click listener with
        // code 5.
        this.fab.setOnTouchListener(new DragTouchListener(4));
        this.fab.setOnClickListener(new YearGraphClickListener(this, 5));
    }




    /**
     * Only the year and month from the picker are kept. The day is forced to 1, and setupCharts
     * then reloads the data for the current mode.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Timber.tag(TAG).d("onDateSet: year=" + year + "   month=" + month + "  dayOfMonth=" + dayOfMonth);
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DATE, 1);
        setupCharts();
    }


    /**
     * Nothing happens unless generatePdfReport has created the requester. A grant calls
     * generatePdfReport again, so the report is built once permission arrives; a denial shows the
     * rationale dialog instead.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.storagePermission != null) {
            boolean granted = this.storagePermission.onRequestPermissionsResult(grantResults, requestCode);
            if (granted) {
                generatePdfReport();
            } else {
                this.storagePermission.showRationaleDialog();
            }

        }
    }


    /**
     * Charts are rebuilt from the database on every resume, so records changed on other screens
     * show up when the user returns.
     */
    @Override
    public final void onResume() {
        Log.d(TAG + "_lifecycle", "onResume() ");
        super.onResume();
        this.statsLoader.selectReport();
        setupCharts();
        MultiCallbackHolder holder = new MultiCallbackHolder(this.activity);
        // The storage permission request is passed to the callback holder only when the system
        // says a rationale should be shown.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            holder.requestStoragePermission();
        }
    }


    /**
     * The NavActions callbacks here only log; the navigation itself is handled elsewhere.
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

    /**
     * Ensures storage permission first, then builds the month list for the selected year and hands
     * it to PdfReportCreator. The boolean result is only logged.
     */
    public final void generatePdfReport() {
        Timber.tag(TAG).d("generatedReportPDF() ");

        if (this.storagePermission == null) {
            this.storagePermission = new PermissionRequester(this.activity);
        }
        // A true result means the request is still pending, so the method returns. The report is
        // built later from onRequestPermissionsResult.
        if (this.storagePermission.requestPermission()) {
            Timber.tag(TAG).d("generatedReportPDF: requesting permission.");
            return;
        }

        ArrayList<YearItem> list;
        if (viewMode == 1) {
            // The copy is reversed rather than the field, which undoes the in-place reversal done
            // in updateBarChart. The PDF gets the months in the order the range helper produced
            // them, and the bar chart's list stays untouched.
            list = new ArrayList<>(monthItems);
            Collections.reverse(list);
        } else {
            // Only bar mode keeps monthItems for the shown year: pie mode sums its months here.
            list = CalendarYearActivity.createYearItems(this, this.selectedDate.get(Calendar.YEAR));
        }
        boolean result = PdfReportCreator.createYearlyReportPdf(this.activity, this.selectedDate.get(Calendar.YEAR), list);
        Timber.tag(TAG).d("generatedReportPDF: result=%s", result);
    }


    /**
     * Turns category summaries into one pie data set. Each slice's value is data.rate, its label
     * is the category name, and the amount is attached as the entry's data object. recordType is
     * only logged. Callers check for an empty list before calling, so an empty set is never drawn.
     */
    public static PieData buildPieData(PieChart pieChart, int recordType, ArrayList<RecordSummary> categoryDataArr, ArrayList<Integer> colors) {
        Timber.tag(TAG).d("getPieData: type=%s", recordType);
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (RecordSummary data : categoryDataArr) {
            Timber.tag(TAG).d("CategoryData: category name=" + data.item.name + "  value=" + data.amount);
            float value = (float) data.amount;
            entries.add(new PieEntry(data.rate, data.item.name, value));
        }

        PieDataSet dataSet = new PieDataSet(entries);
        dataSet.setColors(colors);

        // With the chart's percent mode switched on in setupCharts, the slice values are shown
        // through PercentFormatter.
        dataSet.setValueFormatter(new PercentFormatter(pieChart));
        dataSet.setValueTextSize(12f);

        PieData data = new PieData(dataSet);
        data.k();
        data.j();
        return data;
    }

    /**
     * Sets the year label, then runs the branch for viewMode. The branch hides the other mode's
     * views, styles the charts and reloads the data. Any viewMode other than 1 or 2 leaves the
     * charts as they are.
     */
    public final void setupCharts() {

        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        String text = Integer.toString(selectedDate.get(Calendar.YEAR));
        // The label shows only the year, for example "2024", whatever month or day is selected.
        this.yearLabel.setText(text);

        switch ( viewMode ) {
            case 1: {
                // Bar mode hides both pie charts, their titles and their empty-state texts before
                // showing the bar chart.
                this.incomeTitleLabel.setVisibility(View.GONE);
                this.expenseTitleLabel.setVisibility(View.GONE);
                this.expensePieChart.setVisibility(View.GONE);
                this.incomePieChart.setVisibility(View.GONE);
                this.expenseEmptyText.setVisibility(View.GONE);
                this.incomeEmptyText.setVisibility(View.GONE);
                barChart.setVisibility(View.VISIBLE);

                barChart.setDrawBarShadow(false);
                barChart.setDrawValueAboveBar(true);
                barChart.setDescription(null);
                barChart.setPinchZoom(false);
                barChart.setDrawGridBackground(false);
                XAxis xAxis = barChart.getXAxis();
                xAxis.D = 2;
                xAxis.r = true;
                xAxis.q = false;
                xAxis.o = 1f;
                xAxis.p = true;
                xAxis.e = Color.BLACK;

                // Left axis settings for the value side of the horizontal bar chart.
                YAxis leftAxis = barChart.getAxisLeft();
                leftAxis.a = false;
                leftAxis.x = true;
                leftAxis.z = 0f;
                float y = leftAxis.y;
                leftAxis.A = Math.abs(y - 0f);

                YAxis rightAxis = barChart.getAxisRight();
                rightAxis.r = true;
                rightAxis.q = false;
                rightAxis.e = Color.BLACK;

                Legend legend = barChart.getLegend();
                legend.h = 3;
                legend.g = 1;
                legend.i = 1;
                legend.k = 4;
                legend.e = Color.BLACK;
                // Reloads from the database, so every entry into bar mode recomputes the month
                // sums and totals.
                updateBarChart(true);
                return;
            }

            case 2: {
                // Pie mode hides the bar chart and its empty text; updatePieCharts then decides
                // which pie views to show.
                barChart.setVisibility(View.GONE);
                barChartEmptyText.setVisibility(View.GONE);

                Timber.tag(TAG).d("setupPieChart: ");
                expensePieChart.setUsePercentValues(true);
                expensePieChart.getDescription().a = false;
                expensePieChart.g();

                expensePieChart.setDragDecelerationFrictionCoef(0.95f);
                expensePieChart.setDrawHoleEnabled(true);
                expensePieChart.setHoleColor(Color.WHITE);
                expensePieChart.setTransparentCircleRadius(61f);

                Legend el = expensePieChart.getLegend();
                el.h = 1;
                el.g = 3;
                el.i = 2;
                el.n = 7f;
                el.a();

                expensePieChart.setEntryLabelColor(Color.BLACK);
                expensePieChart.setEntryLabelTextSize(12f);

                // The income pie gets the same settings as the expense pie just above.
                incomePieChart.setUsePercentValues(true);
                incomePieChart.getDescription().a = false;
                incomePieChart.g();


                incomePieChart.setDragDecelerationFrictionCoef(0.95f);
                incomePieChart.setDrawHoleEnabled(true);
                incomePieChart.setHoleColor(Color.WHITE);
                incomePieChart.setTransparentCircleRadius(61f);

                Legend il = incomePieChart.getLegend();
                il.h = 1;
                il.g = 3;
                il.i = 2;
                il.n = 7f;
                il.a();

                incomePieChart.setEntryLabelColor(Color.BLACK);
                incomePieChart.setEntryLabelTextSize(12f);
                // Reloads both category lists and the totals before drawing.
                updatePieCharts(true);
                return;
            }
        }
    }

    /**
     * With isReloadData true, it runs one database query per month range of the selected year,
     * sums income and expense into YearItem objects, stores them and refreshes the totals. In both
     * cases it then builds two bar series from monthItems and shows only the visible ones.
     */
    public final void updateBarChart(boolean isReloadData) {
        if (isReloadData) {
            Timber.tag(TAG).d("createDataSet: MonthItem");
            if (this.selectedDate == null) {
                this.selectedDate = Calendar.getInstance();
            }
            Calendar calendar = this.selectedDate;
            int year = calendar.get(Calendar.YEAR);
            int month = this.selectedDate.get(Calendar.MONTH);
            // The month is only logged; it is used as an index into monthNames, so it must stay in
            // 0..11.
            Timber.tag(TAG).d("createDataSet: year=" + year + "  month=" + month + "  " + DateFormats.monthNames[month]);
            ArrayList<YearItem> monthItems = new ArrayList<>();
            CategoryDao categoryDao = AppDatabase.getDatabase(this).getCategoryDao();
            Calendar c = Calendar.getInstance();

            // Each row holds a start and end Date for one month of the year, with [0] as the start
            // and [1] as the end.
            Date[][] monthDateStartStopTime = MonthDateRanges.getStartStopDateTimeOfMonthInYear(year);
            Timber.tag(TAG).d("createDataSet: number of date = %s", monthDateStartStopTime.length);
            for (int d = 0; d < monthDateStartStopTime.length; d++) {
                Timber.tag(TAG).d("createDataSet: d=" + d + "  " + DateFormats.formatTimeMillis(monthDateStartStopTime[d][0].getTime()) + "   " + DateFormats.formatTimeMillis(monthDateStartStopTime[d][1].getTime()));
                Date start = monthDateStartStopTime[d][0];
                Date end = monthDateStartStopTime[d][1];
                double incomeSum = 0;
                double expenseSum = 0;
                List<RecordItem> items = categoryDao.getRecordsBetween(start, end);
                for (RecordItem item : items) {
                    // Type 1 adds to income and type 2 to expense; records of any other type are
                    // left out of both sums.
                    int recordType = item.type;
                    // 1 = income, 2 = expense
                    if (recordType == 1) {
                        incomeSum += item.value;
                    } else if (recordType == 2) {
                        expenseSum += item.value;
                    }
                }
                // The item's month and year come from the range start rather than from the loop
                // index, so labels follow whatever order the helper returns.
                c.setTime(start);
                int month2 = c.get(Calendar.MONTH);
                int year2 = c.get(Calendar.YEAR);

                YearItem monthItem = new YearItem(year2, month2, incomeSum, expenseSum);
                monthItems.add(monthItem);
            }

            // The field and monthItemsL are the same list, so the reverse below also reverses
            // this.monthItems, and that reversed order is what the bars use.
            this.monthItems = monthItems;
            ArrayList<YearItem> monthItemsL = monthItems;
            Collections.reverse(monthItemsL);
            // Reset before summing so that repeated reloads, or a switch from pie mode, do not add
            // onto old totals.
            this.incomeTotal = 0;
            this.expenseTotal = 0;
            for (int i = 0; i < monthItemsL.size(); i++) {
                YearItem item = monthItemsL.get(i);
                incomeTotal += item.income;
                expenseTotal += item.expense;
            }
            updateTotals();
        }

        // Index i is both the bar's x position and the index of its label in this array.
        String[] monthNames = new String[this.monthItems.size()];

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

        Timber.tag(TAG).d("setData: ==========================================================");
        Timber.tag(TAG).d("setData: monthItemArr.size()=" + this.monthItems.size());
        Timber.tag(TAG).d("setData: ------------------------------------------------------------");

        boolean hasIncome = false;
        boolean hasExpense = false;
        for (int i = 0; i < this.monthItems.size(); i++) {
            YearItem monthItem = (YearItem) this.monthItems.get(i);
            monthNames[i] = monthItem.monthName(activity);
            double expense = monthItem.expense;
            double income = monthItem.income;
            // Both series are built whatever the flags say; visibility only decides below which
            // sets enter the BarData.
            yVals1.add(new BarEntry(i, (float) income));
            yVals2.add(new BarEntry(i, (float) expense));

            // Only positive amounts count, so a year whose months are all zero counts as having no
            // data of that type.
            if(!hasIncome && income > 0) hasIncome = true;
            if( !hasExpense && expense > 0) hasExpense = true;

            Timber.tag(TAG).d("i=" + i + "   setData: " + monthNames[i] + "  " + income + "   " + expense);
        }

        Timber.tag(TAG).d("setData: ------------------------------------------------------------");
        // Example: income is hidden and every expense month is 0, so the empty text shows even
        // though income records exist.
        if((this.isIncomeVisible && hasIncome) || (this.isExpenseVisible && hasExpense)) {
            barChartEmptyText.setVisibility(View.GONE);
            barChart.setVisibility(View.VISIBLE);

            String incomeLabel = this.activity.getResources().getString(R.string.income);
            BarDataSet set1 = new BarDataSet(incomeLabel, yVals1);
            set1.setColor(this.activity.getResources().getColor(R.color.light_green_500, null));

            String expenseLabel = this.activity.getResources().getString(R.string.expense);
            BarDataSet set2 = new BarDataSet(expenseLabel, yVals2);
            set2.setColor(this.activity.getResources().getColor(R.color.red_700, null));

            BarData data = new BarData();
            // Only the visible sets are added, so with one type hidden the chart has a single set.
            if (isIncomeVisible) {
                data.addDataSet(set1);
            }

            if (isExpenseVisible) {
                data.addDataSet(set2);
            }

            float groupSpace = 0.3f;
            // Despite its name, 0.3 is used as the bar width.
            data.setBarWidth(groupSpace);

            barChart.setData(data);
            if (isIncomeVisible && isExpenseVisible) {
                barChart.j();
            }
            barChart.invalidate();

            XAxis xAxis = barChart.getXAxis();
            // Maps each integer x position to the month name collected above.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(monthNames));
        }
        else{
            barChartEmptyText.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
        }
    }


    /**
     * Reload queries the year's category sums for both types and recomputes the totals. Each pie
     * then ends in one of three states: hidden with its title, shown with data, or shown as a
     * title plus empty text.
     */
    public final void updatePieCharts(boolean isReloadData) {

        Timber.tag(TAG).d("loadPieChartData: isReloadData=" + isReloadData + "  isExpenseVisible=" + isExpenseVisible + "   isIncomeVisible=" + isIncomeVisible);

        if (isReloadData) {
            // Type 2 is expense and type 1 is income, matching the type codes used in
            // updateBarChart.
            this.expenseCategoryData = this.createCategoryDataSet(2);
            Timber.tag(TAG).d("loadPieChartData: this.categoryDataArrExpense.size()=" + this.expenseCategoryData.size());
            this.incomeCategoryData = this.createCategoryDataSet(1);
            Timber.tag(TAG).d("loadPieChartData: this.categoryDataArrIncome.size()=" + this.incomeCategoryData.size());
            // The totals here come from the category sums, not the month items, and replace
            // whatever the bar mode left.
            this.expenseTotal = CategoryChartDataSource.sumValues(expenseCategoryData);
            this.incomeTotal = CategoryChartDataSource.sumValues(incomeCategoryData);
            updateTotals();
        }

        if (isExpenseVisible) {
            if (expenseCategoryData.size() > 0) {

                PieData data = buildPieData(expensePieChart, 2, this.expenseCategoryData, expenseColors);
                expensePieChart.setData(data);
                expensePieChart.invalidate();
                expenseTitleLabel.setVisibility(View.VISIBLE);
                expensePieChart.setVisibility(View.VISIBLE);
                expenseEmptyText.setVisibility(View.GONE);
            } else {
                expenseTitleLabel.setVisibility(View.VISIBLE);
                expensePieChart.setVisibility(View.GONE);
                expenseEmptyText.setVisibility(View.VISIBLE);
            }
        }
        else{
            expenseTitleLabel.setVisibility(View.GONE);
            expenseEmptyText.setVisibility(View.GONE);
            expensePieChart.setVisibility(View.GONE);
        }

        if (isIncomeVisible) {
            if (this.incomeCategoryData.size() > 0) {
                PieData data = buildPieData(incomePieChart, 1, this.incomeCategoryData, incomeColors);
                incomePieChart.setData(data);
                incomePieChart.setUsePercentValues(true);
                incomePieChart.invalidate();
                incomeTitleLabel.setVisibility(View.VISIBLE);
                incomePieChart.setVisibility(View.VISIBLE);
                incomeEmptyText.setVisibility(View.GONE);
            } else {
                incomeTitleLabel.setVisibility(View.VISIBLE);
                incomePieChart.setVisibility(View.GONE);
                incomeEmptyText.setVisibility(View.VISIBLE);
            }
        }
        else{
            incomeTitleLabel.setVisibility(View.GONE);
            incomeEmptyText.setVisibility(View.GONE);
            incomePieChart.setVisibility(View.GONE);
        }
    }


    /**
     * The balance is income minus expense. For example, 1200 and 450.5 give 749.5, shown in deep
     * purple. A balance of zero or below uses the light blue colour. Each line is the string
     * resource followed by a space and the number formatted with twoDecimalFormat.
     */
    public final void updateTotals() {
        double balance = incomeTotal - expenseTotal;

        String income = this.activity.getResources().getString(R.string.income).concat(" " + NumberFormats.twoDecimalFormat.format(incomeTotal));
        String expense = this.activity.getResources().getString(R.string.expense).concat(" " + NumberFormats.twoDecimalFormat.format(expenseTotal));
        String balanceText = this.activity.getResources().getString(R.string.balance).concat(" " + NumberFormats.twoDecimalFormat.format(balance));
        incomeTotalText.setText(income);
        expenseTotalText.setText(expense);
        this.balanceText.setText(balanceText);
        if( balance > 0 ){
            this.balanceText.setTextColor(this.activity.getResources().getColor(R.color.deep_purple_700, null));
        }
        else{
            this.balanceText.setTextColor(this.activity.getResources().getColor(R.color.light_blue_900, null));
        }
    }



    // type: 1 = income, 2 = expense
    public static void toggleTypeVisible(GraphYearActivity activity, int type) {
        // Static and given the activity explicitly. It flips one type's flag, keeps at least one
        // type visible, updates both icons and redraws the current mode from cached data.
        Timber.tag(TAG).d("setVisible: type=" + type + "  " + TypeNames.typeName(type));
        Timber.tag(TAG).d("setVisible: before isExpenseVisible=" + activity.isExpenseVisible + "  isIncomeVisible=" + activity.isIncomeVisible);
        // A type other than 1 or 2 flips nothing, but the icons and chart are still refreshed.
        if( type == 2) {
            activity.isExpenseVisible = !activity.isExpenseVisible;
        }
        if( type == 1){
            activity.isIncomeVisible = !activity.isIncomeVisible;
        }
        Timber.tag(TAG).d("setVisible: after isExpenseVisible=" + activity.isExpenseVisible + "  isIncomeVisible=" + activity.isIncomeVisible);


        // never hide both types at once
        if( !activity.isExpenseVisible && !activity.isIncomeVisible ){
            // Example: only expense is visible and the user taps expense. Expense turns off, both
            // are now off, so income is switched on and the view moves to income only.
            if (type == 2) {
                activity.isIncomeVisible = true;
            } else if (type == 1) {
                activity.isExpenseVisible = true;
            }
        }

        //toggle icons
        if( activity.isExpenseVisible) {
            // The expense icons use the plain drawables and the income icons the _wt_ variants;
            // the checked form marks a visible type.
            activity.expenseToggleIcon.setImageResource( R.drawable.baseline_radio_button_checked_24);
        }
        else {
            activity.expenseToggleIcon.setImageResource( R.drawable.baseline_radio_button_unchecked_24);
        }

        if(activity.isIncomeVisible) {
            activity.incomeToggleIcon.setImageResource( R.drawable.baseline_radio_button_checked_wt_24);
        }
        else {
            activity.incomeToggleIcon.setImageResource( R.drawable.baseline_radio_button_unchecked_wt_24);
        }

        //refresh
        if( GraphYearActivity.viewMode == 1) {
            // No reload: the bars are rebuilt from the stored monthItems and the pies from the
            // stored category lists.
            activity.updateBarChart( false);
        }
        else if( GraphYearActivity.viewMode == 2){
            activity.updatePieCharts(false);
        }
    }

    /**
     * Gets the start and end Date of the selected year from MonthDateRanges and passes them with
     * the type to the inherited buildCategoryDataSet, which returns the per-category summaries.
     */
    public final ArrayList<RecordSummary> createCategoryDataSet(int type) {
        Timber.tag(TAG).d("createCategoryDataSet: CategoryData type=%s", type);
        if (this.selectedDate == null) {
            this.selectedDate = Calendar.getInstance();
        }
        int year = this.selectedDate.get(Calendar.YEAR);
        Timber.tag(TAG).d("createCategoryDataSet: year=%s", year);

        AppDatabase.getDatabase(this).getCategoryDao();
        // Index [0] is the start of the year and [1] is the end; both are logged and passed on as
        // one range.
        Date[] yearDateStartStopTime = MonthDateRanges.getStartStopDateTimeOfYear(year);
        Timber.tag(TAG).d("createCategoryDataSet: number o f date = %s", yearDateStartStopTime.length);
        Timber.tag(TAG).d("createCategoryDataSet:  " +
                DateFormats.formatTimeMillis(yearDateStartStopTime[0].getTime())
                + "   " + DateFormats.formatTimeMillis(yearDateStartStopTime[1].getTime()));
        return buildCategoryDataSet( type, yearDateStartStopTime);
    }


}

/*
 * Shows one month's income and expense either as a horizontal bar per day or as two category pie
 * charts, with totals and balance above them. onResume and onDateSet call setupCharts, which hides
 * the widgets of the other mode and reloads data through updateBarChart or updatePieCharts. Both
 * recompute incomeTotal and expenseTotal and then call updateTotals. toggleVisibility flips the
 * two visible flags and redraws from the data already held, with no database read. The static
 * chartType picks the mode, and calendar supplies the month to every loader and to
 * generateReportPdf, which may wait on a storage permission request.
 */
package com.ralsatec.dailyexpensetracker;

import app.consent.DateFormats;
import app.consent.MonthDateRanges;
import app.consent.NumberFormats;
import app.consent.PermissionRequester;
import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ledger.item.DayItem;
import app.ledger.item.RecordSummary;
import app.report.MonthlyReportPdf;
import app.support2.SupportHelper;
import app.ui.listeners.CategoryChartDataSource;
import app.ui.listeners.DragTouchListener;
import app.ui.listeners.MonthGraphClickListener;
import app.ui2.BottomNav;
import app.ui2.NavActions;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * Month report screen (Report tab): one bar chart of daily income and expense, or one pie chart per
 * type split by category. Both views cover the month of calendar.
 */
public class GraphMonthActivity extends CategoryChartDataSource implements NavActions, DatePickerDialog.OnDateSetListener {

    private static final String TAG = "CKH_GraphMonthActivity";
    /**
     * Points at this activity itself; it is set first in onCreate and passed to the helpers.
     */
    public GraphMonthActivity activity = null;
    /**
     * Toolbar helper built in onCreate and also handed to UmpConsentHelper.
     */
    public ToolbarHelper loadingDialog = null;
    public BottomNav navigationHelper = null;

    // 1 = bar chart, 2 = pie charts
    public static int chartType = 1;

    public ImageView previousMonthButton = null, nextMonthButton = null;
    /**
     * Their images follow isIncomeVisible and isExpenseVisible, and toggleVisibility swaps them.
     */
    public ImageView incomeToggleIcon = null, expenseToggleIcon = null;
    /**
     * At least one of these two flags stays true; toggleVisibility enforces it.
     */
    public boolean isIncomeVisible = true;
    public boolean isExpenseVisible = true;

    public TextView monthLabel = null, balanceText = null;
    public TextView incomeTotalText = null, expenseTotalText = null;
    public TextView barChartEmptyText = null;
    public TextView expenseEmptyText = null, incomeEmptyText = null;
    public TextView expenseTitleLabel = null, incomeTitleLabel = null;

    /** One DayItem per day of the month, day 1 first; set by a bar-mode reload. */
    public ArrayList<DayItem> dayItems = null;
    /**
     * Category totals per type from the last pie-mode reload. A redraw without reload reuses them.
     */
    public ArrayList<RecordSummary> expenseCategoryData = null;
    public ArrayList<RecordSummary> incomeCategoryData = null;

    /** The month shown. */
    public Calendar calendar = null;
    /**
     * Recomputed by whichever chart mode reloads last, then shown by updateTotals.
     */
    public double incomeTotal = 0;
    public double expenseTotal = 0;

    public PieChart expensePieChart, incomePieChart;
    public HorizontalBarChart barChart;
    public FloatingActionButton fab;

    /**
     * Built once in onCreate and passed to buildPieData for each pie.
     */
    public ArrayList<Integer> expenseColors = null;
    public ArrayList<Integer> incomeColors = null;
    /**
     * Created lazily by the first generateReportPdf call. While it is null, permission results are
     * ignored.
     */
    public PermissionRequester storagePermission;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        Timber.i("%s.onCreate() ", getClass().getSimpleName());
        setContentView(R.layout.activity_graph_month);

        ConstraintLayout constraintLayout = findViewById(R.id.rootLayoutGraph);
        SupportHelper.getInstance().updateStatusBarAppearance(this.activity, constraintLayout);

        this.loadingDialog = new ToolbarHelper(this.activity, R.string.title_graph_month);
        this.loadingDialog.createToolbarWithBack();
        new UmpConsentHelper(this.activity, this.loadingDialog);
        this.navigationHelper = new BottomNav(this.activity, this.activity);
        this.navigationHelper.selectReport();

        // Same colours as the other graph screens: expense starts with the b palette, income with a.
        this.expenseColors = new ArrayList<>();
        this.incomeColors = new ArrayList<>();
        // Each list gets both palettes, only in opposite order, so both pies have the same number
        // of colours.
        for (int c : ColorTemplate.b) {
            this.expenseColors.add(c);
        }
        for (int c : ColorTemplate.a) {
            this.incomeColors.add(c);
            this.expenseColors.add(c);
        }
        for (int c : ColorTemplate.b) {
            this.incomeColors.add(c);
        }

        this.previousMonthButton = findViewById(R.id.ivPreviousMonth);
        this.nextMonthButton = findViewById(R.id.ivNextMonth);
        this.incomeToggleIcon = findViewById(R.id.ivIncomeToggle);
        this.expenseToggleIcon = findViewById(R.id.ivExpenseToggle);
        this.barChartEmptyText = findViewById(R.id.tVEmptyDataBarChart);
        this.expenseEmptyText = findViewById(R.id.tVEmptyExpenseChart);
        this.incomeEmptyText = findViewById(R.id.tVEmptyIncomeChart);
        this.expenseTitleLabel = findViewById(R.id.tVExpenseLabel);
        this.incomeTitleLabel = findViewById(R.id.tVIncomeLabel);
        this.monthLabel = findViewById(R.id.tVMonth);
        this.balanceText = findViewById(R.id.tVBalance);
        this.incomeTotalText = findViewById(R.id.tVTotalIncome);
        this.expenseTotalText = findViewById(R.id.tVTotalExpense);
        expensePieChart = findViewById(R.id.expensePieChart);
        incomePieChart = findViewById(R.id.incomePieChart);
        barChart = findViewById(R.id.barchartVertical);
        fab = findViewById(R.id.fab_Month);

        // Starts at the current date and time, and onDateSet later sets day 1.
        // createCategoryDataSet reads only its year and month.
        calendar = Calendar.getInstance();

        // The int argument tells MonthGraphClickListener which control was clicked.
        this.previousMonthButton.setOnClickListener(new MonthGraphClickListener(this, 0));
        this.nextMonthButton.setOnClickListener(new MonthGraphClickListener(this, 1));
        this.monthLabel.setOnClickListener(new MonthGraphClickListener(this, 2));
        this.incomeToggleIcon.setOnClickListener(new MonthGraphClickListener(this, 3));
        this.expenseToggleIcon.setOnClickListener(new MonthGraphClickListener(this, 4));
        this.fab.setOnTouchListener(new DragTouchListener(3));
        this.fab.setOnClickListener(new MonthGraphClickListener(this, 5));
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Timber.tag(TAG).d("onDateSet: year=" + year + "   month=" + month + "  dayOfMonth=" + dayOfMonth);
        // Day 1 first, so a day such as 31 cannot roll into the next month.
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, year);
        // Example: on 31 January with the day left at 31, choosing February would resolve to 2 or
        // 3 March. With day 1 it stays on 1 February.
        calendar.set(Calendar.MONTH, month);
        // Reloads the current mode for the new month.
        setupCharts();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant retries the report that the permission request interrupted.
        if (this.storagePermission != null) {
            // Only a grant for this requestCode retries. Otherwise the rationale dialog appears
            // and no PDF is built.
            if (this.storagePermission.onRequestPermissionsResult(grantResults, requestCode)) {
                generateReportPdf();
            } else {
                this.storagePermission.showRationaleDialog();
            }
        }
    }

    @Override
    public final void onResume() {
        Timber.tag(TAG).d("onResume() ");
        super.onResume();
        // Keeps the Report tab marked on return.
        this.navigationHelper.selectReport();
        // Runs on every resume, so records added on other screens show up when returning here.
        setupCharts();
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

    /**
     * Saves the month's per-day table as a PDF, after the storage permission.
     */
    public final void generateReportPdf() {
        Timber.tag(TAG).d("generateReportPdf() ");
        if (this.storagePermission == null) {
            this.storagePermission = new PermissionRequester(this.activity);
        }
        // A true result means the request went out; the report is then built from
        // onRequestPermissionsResult.
        if (this.storagePermission.requestPermission()) {
            Timber.tag(TAG).d("generateReportPdf: requesting permission.");
            return;
        }
        // The day items are built fresh here rather than taken from dayItems, which only a
        // bar-mode reload fills, so the PDF also has data after a pie-mode load.
        boolean result = MonthlyReportPdf.createPdf(this.activity, this.calendar, CalendarMonthActivity.createDayItems(this, calendar));
        Timber.tag(TAG).d("generateReportPdf: result=%s", result);
    }

    public final void setupCharts() {
        // The label is written before the mode check. If chartType is neither 1 nor 2, it is the
        // only thing that changes.
        this.monthLabel.setText(DateFormats.weekdayMonthYearFormatSimple.format(calendar.getTime()));

        if (chartType == 1) {
            // Bar mode hides every pie widget, and updateBarChart then chooses between the bar
            // chart and its empty text.
            this.incomeTitleLabel.setVisibility(View.GONE);
            this.expenseTitleLabel.setVisibility(View.GONE);
            this.expensePieChart.setVisibility(View.GONE);
            this.incomePieChart.setVisibility(View.GONE);
            this.expenseEmptyText.setVisibility(View.GONE);
            this.incomeEmptyText.setVisibility(View.GONE);
            updateBarChart(true);
        } else if (chartType == 2) {
            // The pie styling is reapplied on every pie-mode load, before the data is set.
            barChart.setVisibility(View.GONE);
            barChartEmptyText.setVisibility(View.GONE);
            setupPieChart(expensePieChart);
            setupPieChart(incomePieChart);
            updatePieCharts(true);
        }
    }

    /** Pie styling shared by both pie charts, as on the day graph. */
    public static void setupPieChart(PieChart pieChart) {
        // Slice values are shown as percentages of the pie total, not as amounts.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.g();
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleRadius(61f);
        Legend legend = pieChart.getLegend();
        legend.h = 1;
        legend.g = 3;
        legend.i = 2;
        legend.n = 7f;
        legend.a();
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(12f);
    }

    public final void updateBarChart(boolean isReloadData) {
        if (isReloadData) {
            // Replaces dayItems and restarts both totals at 0, so they sum only this month's days.
            this.dayItems = CalendarMonthActivity.createDayItems(this, calendar);
            this.incomeTotal = 0;
            this.expenseTotal = 0;
            for (DayItem item : dayItems) {
                incomeTotal += item.income;
                expenseTotal += item.expense;
            }
            // The totals are shown from these sums whatever types are toggled off.
            updateTotals();
        }

        // Reversed, so the chart, which draws its first entry at the bottom, shows day 1 on top.
        ArrayList<DayItem> items = new ArrayList<>(this.dayItems);
        Collections.reverse(items);
        String[] dayLabels = new String[items.size()];
        ArrayList<BarEntry> incomeEntries = new ArrayList<>();
        ArrayList<BarEntry> expenseEntries = new ArrayList<>();
        boolean hasIncome = false;
        boolean hasExpense = false;
        // Entries for both types are built even when one is hidden. The x value i is also the
        // index into dayLabels, so the axis labels line up with the bars.
        for (int i = 0; i < items.size(); i++) {
            DayItem item = items.get(i);
            dayLabels[i] = item.toLabel();
            incomeEntries.add(new BarEntry(i, (float) item.income));
            expenseEntries.add(new BarEntry(i, (float) item.expense));
            // Only positive amounts count as data, so a month of zeros shows the empty text.
            if (item.income > 0) hasIncome = true;
            if (item.expense > 0) hasExpense = true;
        }

        // Shown only if a type that is switched on has data.
        if ((this.isIncomeVisible && hasIncome) || (this.isExpenseVisible && hasExpense)) {
            barChartEmptyText.setVisibility(View.GONE);
            barChart.setVisibility(View.VISIBLE);

            BarDataSet incomeSet = new BarDataSet(getResources().getString(R.string.income), incomeEntries);
            incomeSet.setColor(getResources().getColor(R.color.light_green_500, null));
            BarDataSet expenseSet = new BarDataSet(getResources().getString(R.string.expense), expenseEntries);
            expenseSet.setColor(getResources().getColor(R.color.red_700, null));

            BarData data = new BarData();
            // Hidden types are left out of the data, so the chart holds one or two sets.
            if (isIncomeVisible) {
                data.addDataSet(incomeSet);
            }
            if (isExpenseVisible) {
                data.addDataSet(expenseSet);
            }
            data.setBarWidth(0.3f);

            barChart.setData(data);
            if (isIncomeVisible && isExpenseVisible) {
                barChart.j();
            }
            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dayLabels));
            barChart.invalidate();
        } else {
            barChartEmptyText.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
        }
    }

    public final void updatePieCharts(boolean isReloadData) {
        if (isReloadData) {
            // Type 2 is expense and 1 is income, as in toggleVisibility. The totals come from the
            // same category lists, so they match the pies.
            this.expenseCategoryData = createCategoryDataSet(2);
            this.incomeCategoryData = createCategoryDataSet(1);
            this.expenseTotal = sumValues(expenseCategoryData);
            this.incomeTotal = sumValues(incomeCategoryData);
            updateTotals();
        }
        // Each pie is shown or hidden by its own flag. When isReloadData is false, the category
        // lists must come from an earlier reload.
        showPieChart(isExpenseVisible, expensePieChart, 2, expenseCategoryData, expenseColors, expenseTitleLabel, expenseEmptyText);
        showPieChart(isIncomeVisible, incomePieChart, 1, incomeCategoryData, incomeColors, incomeTitleLabel, incomeEmptyText);
    }

    /**
     * A hidden type hides its title, chart and empty text; a visible one shows its title and either
     * the chart or, without data, the empty text.
     */
    public final void showPieChart(boolean visible, PieChart pieChart, int type, ArrayList<RecordSummary> data,
                                   ArrayList<Integer> colors, TextView titleLabel, TextView emptyText) {
        if (!visible) {
            titleLabel.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            return;
        }
        titleLabel.setVisibility(View.VISIBLE);
        // An empty list means no records of this type in the month, and it shows the empty text
        // instead of an empty pie.
        if (data.size() > 0) {
            // The pie data comes from GraphYearActivity's static builder, given this type, its
            // category list and its colour list.
            pieChart.setData(GraphYearActivity.buildPieData(pieChart, type, data, colors));
            pieChart.invalidate();
            pieChart.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            pieChart.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    public final void updateTotals() {
        // Example: income 120.5 and expense 80 give a balance of 40.5, and all three are shown
        // through twoDecimalFormat.
        double balance = incomeTotal - expenseTotal;
        incomeTotalText.setText(getResources().getString(R.string.income) + " " + NumberFormats.twoDecimalFormat.format(incomeTotal));
        expenseTotalText.setText(getResources().getString(R.string.expense) + " " + NumberFormats.twoDecimalFormat.format(expenseTotal));
        balanceText.setText(getResources().getString(R.string.balance) + " " + NumberFormats.twoDecimalFormat.format(balance));
        // Zero goes with negatives, so a balance of exactly 0 takes the second colour.
        if (balance > 0) {
            balanceText.setTextColor(getResources().getColor(R.color.deep_purple_700, null));
        } else {
            balanceText.setTextColor(getResources().getColor(R.color.light_blue_900, null));
        }
    }

    // type: 1 = income, 2 = expense
    public static void toggleVisibility(GraphMonthActivity activity, int type) {
        Timber.tag(TAG).d("toggleVisibility: type=" + type);
        // A type other than 1 or 2 flips nothing and only refreshes the icons and the chart.
        if (type == 2) {
            activity.isExpenseVisible = !activity.isExpenseVisible;
        }
        if (type == 1) {
            activity.isIncomeVisible = !activity.isIncomeVisible;
        }
        // never hide both types at once
        if (!activity.isExpenseVisible && !activity.isIncomeVisible) {
            // Example: with income already off, clicking expense sets it to false, both are now
            // false, and since type is 2 income is switched back on. The click swaps the shown
            // type rather than hiding everything.
            if (type == 2) {
                activity.isIncomeVisible = true;
            } else {
                activity.isExpenseVisible = true;
            }
        }

        // The icons are set from the final flags, after any forced switch-on.
        activity.expenseToggleIcon.setImageResource(activity.isExpenseVisible
                ? R.drawable.baseline_radio_button_checked_24 : R.drawable.baseline_radio_button_unchecked_24);
        activity.incomeToggleIcon.setImageResource(activity.isIncomeVisible
                ? R.drawable.baseline_radio_button_checked_wt_24 : R.drawable.baseline_radio_button_unchecked_wt_24);

        // redraw from the data already loaded
        if (chartType == 1) {
            // False skips the database and the totals, so a toggle never changes the figures shown
            // above the charts.
            activity.updateBarChart(false);
        } else if (chartType == 2) {
            activity.updatePieCharts(false);
        }
    }

    /**
     * Builds the category totals of one type over the whole month of calendar.
     */
    public final ArrayList<RecordSummary> createCategoryDataSet(int type) {
        // getMonthDateRanges gives one [start, stop] pair per day. The month range runs from the
        // first day's start to the last day's stop, for example dayRanges[0][0] to
        // dayRanges[29][1] in a 30-day month.
        Date[][] dayRanges = MonthDateRanges.getMonthDateRanges(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
        Date[] monthRange = {dayRanges[0][0], dayRanges[dayRanges.length - 1][1]};
        // buildCategoryDataSet, inherited from CategoryChartDataSource, is handed the type and
        // this single month range.
        return buildCategoryDataSet(type, monthRange);
    }
}

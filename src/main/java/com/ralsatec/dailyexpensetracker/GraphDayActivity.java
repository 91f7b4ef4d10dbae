package com.ralsatec.dailyexpensetracker;

import app.consent.DateFormats;
import app.consent.MonthDateRanges;
import app.consent.NumberFormats;
import app.consent.PermissionRequester;
import app.consent.TimestampFormats;
import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import app.ledger.item.RecordSummary;

import app.report.PdfFileSaver;
import app.report.ReportTableRenderer;

import app.support2.SupportHelper;

import app.ui.MultiCallbackHolder;
import app.ui.PageDecorator;

import app.ui.listeners.CategoryChartDataSource;
import app.ui.listeners.DayGraphClickListener;
import app.ui.listeners.DragTouchListener;

import app.ui2.BottomNav;
import app.ui2.NavActions;

import app.util.DateFormatCache;
import timber.log.Timber;
import app.util.PermissionUtils;
import app.util.TypeLabels;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 ** @section DESCRIPTION
 ** -Daily pie-chart report display for incomes and expenses.
 **
 ** -Displays expense and income pie-charts by category for the selected
 **  date. Users can toggle each pie chart's visibility and generate a
 **  PDF report.
 **
 **/
public class GraphDayActivity extends CategoryChartDataSource implements NavActions {

    /** Common log tag shared by this class. */
    private final static String TAG = "CKH_GraphDayActivity";

    /** Hosted-activity instance used as the Context/Activity for various
     * framework calls (drawing, dialogs, intents). */
    public GraphDayActivity activity = null;

    /** Loading dialog helper for showing toolbar feedback UI. */
    public ToolbarHelper loadingDialog = null;

    /** Bottom navigation helper. */
    public BottomNav navigationHelper = null;

    /** Handles work related to permissions requests and results. */
    public PermissionRequester permissionHelper;

    // UI Component references
    public ImageView ivSetting = null;
    public ImageView ivToday = null;
    public ImageView ivIncomeToggle = null;
    public ImageView ivExpenseToggle = null;
    /**
     * toggleCategoryVisibility keeps at least one of these two flags true; loadPieChartData reads them to decide
     * which chart, title and empty text to show.
     */
    public boolean isIncomeVisible = true;
    public boolean isExpenseVisible = true;
    public TextView dateLabel = null;
    public TextView differenceText = null;
    public TextView incomeTotalText = null;
    public TextView expenseTotalText = null;
    public TextView expenseEmptyText = null;
    public TextView incomeEmptyText = null;
    public TextView expenseTitle = null;
    public TextView incomeTitle = null;

    // Data
    public PieChart expensePieChart = null;
    public PieChart incomePieChart = null;
    public FloatingActionButton fabAdd;
    /** Per-category chart entries rebuilt for the selected day; also drawn into the PDF report. */
    public ArrayList expenseCategoryData = null;
    /**
     * Null until loadPieChartData(true) runs, which first happens from onResume through
     * setupPieCharts. Code that calls size() on this or expenseCategoryData depends on that having
     * happened.
     */
    public ArrayList incomeCategoryData = null;
    public Calendar selectedDate = null;
    /** Cached daily income total for the selected date; shown on the GraphDayActivity screen and used to compute {@code difference}. */
    public double incomeTotal = 0;
    /** Cached daily expense total for the selected date; shown on the GraphDayActivity screen and used to compute {@code difference}. */
    public double expenseTotal = 0;

    // Chart colors
    public ArrayList expenseColors=null;
    public ArrayList incomeColors=null;

    /**
     * Static, so the value is shared by every instance of this activity rather than kept per
     * screen. 1 = bar chart, 2 = pie charts; this screen draws pie charts.
     */
    public static int chartType = 2;

    /**
     * Toggles the visibility of the expense (type 2) or income (type 1) chart,
     * keeping at least one of them visible, and updates the toggle icons.
     */
    public static void toggleCategoryVisibility(GraphDayActivity activity, int type) {
        Timber.tag(TAG).d("setVisible: type=" + type + "  " + TypeLabels.labelOf(type));
        Timber.tag(TAG).d("setVisible: before isExpenseVisible=" + activity.isExpenseVisible
                + "  isIncomeVisible=" + activity.isIncomeVisible);
        if (type == 2) {
            activity.isExpenseVisible = !activity.isExpenseVisible;
        }
        if (type == 1) {
            activity.isIncomeVisible = !activity.isIncomeVisible;
        }
        Timber.tag(TAG).d("setVisible: after isExpenseVisible=" + activity.isExpenseVisible
                + "  isIncomeVisible=" + activity.isIncomeVisible);

        // Never hide both charts at once
        if (!activity.isExpenseVisible && !activity.isIncomeVisible) {
            // Reached only when the toggle just hid the last visible chart, so the other chart is
            // turned back on. For example, with expense already hidden, hiding income turns
            // expense back on. At least one flag is always true when this method returns.
            if (type == 2) {
                activity.isIncomeVisible = true;
            } else if (type == 1) {
                activity.isExpenseVisible = true;
            }
        }

        if (activity.isExpenseVisible) {
            activity.ivExpenseToggle.setImageResource(R.drawable.ic_visibility_expense);
        } else {
            activity.ivExpenseToggle.setImageResource(R.drawable.ic_visibility_off_expense);
        }
        if (activity.isIncomeVisible) {
            activity.ivIncomeToggle.setImageResource(R.drawable.ic_visibility_income);
        } else {
            activity.ivIncomeToggle.setImageResource(R.drawable.ic_visibility_off_income);
        }

        // The charts are redrawn here while the shared static chartType is 2 (pie charts). The false
        // argument reuses the cached category lists and totals instead of querying again.
        if (chartType == 2) {
            activity.loadPieChartData(false);
        }
    }

    /**
     * Initializes the Activity when it is created.
     * This method sets up the layout, initializes data, and prepares the UI.
     *
     * @param savedInstanceState Bundle containing saved state if the Activity is being recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Timber.d("%s.onCreate() ",this.getClass().getSimpleName());

        setContentView(R.layout.report_graph_day_activity);

        // Apply the status-bar appearance to the root layout.
        ConstraintLayout rootView = findViewById(R.id.rootView);
        SupportHelper.getInstance().updateStatusBarAppearance(activity, rootView);
        loadingDialog = new ToolbarHelper(activity, R.string.title_graph_day);
        // Create the toolbar in WITH_BACK mode.
        loadingDialog.createToolbarWithBack();
        new UmpConsentHelper(activity, loadingDialog);

        navigationHelper = new BottomNav(activity, activity);
        navigationHelper.selectReport();

        // Build item colors for the expense and income pie charts
        expenseColors = new ArrayList();
        incomeColors = new ArrayList();
        // Expense colors run b then a, and income colors run a then b. The two charts therefore
        // start from different palettes even when they have the same number of slices.
        for (int i : ColorTemplate.b) {
            expenseColors.add(i);
        }
        for (int i : ColorTemplate.a) {
            incomeColors.add(i);
            expenseColors.add(i);
        }
        for (int i : ColorTemplate.b) {
            incomeColors.add(i);
        }

        // Initialize Views
        ivSetting = findViewById(R.id.ivPreviousDay);
        ivToday = findViewById(R.id.ivToday);
        ivIncomeToggle = findViewById(R.id.ivIncomeToggle);
        ivExpenseToggle = findViewById(R.id.ivExpenseToggle);
        expenseEmptyText = findViewById(R.id.tvExpenseEmptyText);
        incomeEmptyText  = findViewById(R.id.tvIncomeEmptyText);
        expenseTitle = findViewById(R.id.tvTitleExpense);
        incomeTitle = findViewById(R.id.tvTitleIncome);
        dateLabel = findViewById(R.id.tvCurrentDate);
        differenceText = findViewById(R.id.tvDifference);
        incomeTotalText = findViewById(R.id.tvIncomeTotal);
        expenseTotalText = findViewById(R.id.tvExpenseTotal);
        expensePieChart = findViewById(R.id.expensePieChart);
        incomePieChart = findViewById(R.id.incomePieChart);
        fabAdd = findViewById(R.id.fab_add);
        // selectedDate is null at this point on a fresh instance, so the date always starts at the
        // current day.
        if (null == selectedDate) {
            selectedDate = Calendar.getInstance();
        }
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        Intent intent = getIntent();
        // Only year and month come from the extras; the day of month stays at today's value, held
        // to the last day of a shorter month. A missing extra keeps the current year or month.
        if (intent.getExtras() != null) {
            int _year = intent.getIntExtra("EXTRA_EXTRACT_SELECTED_YEAR", year);
            int _month = intent.getIntExtra("EXTRA_EXTRACT_SELECTED_MONTH", month);
            int _day = selectedDate.get(Calendar.DATE);
            selectedDate.set(Calendar.DATE, 1);
            selectedDate.set(Calendar.YEAR, _year);
            selectedDate.set(Calendar.MONTH, _month);
            selectedDate.set(Calendar.DATE, Math.min(_day, selectedDate.getActualMaximum(Calendar.DATE)));
        }

        // Set Listeners
        ivSetting.setOnClickListener(new DayGraphClickListener(this, 0));
        // The integer passed to each DayGraphClickListener tells it which view was clicked, so
        // each view needs its own index.
        ivToday.setOnClickListener(new DayGraphClickListener(this, 1));
        dateLabel.setOnClickListener(new DayGraphClickListener(this, 2));
        ivIncomeToggle.setOnClickListener(new DayGraphClickListener(this, 3));
        ivExpenseToggle.setOnClickListener(new DayGraphClickListener(this, 4));
        fabAdd.setOnTouchListener(new DragTouchListener(2));
        fabAdd.setOnClickListener(new DayGraphClickListener(this, 5));

    }

    /**
     ** Handle onRequestPermissionsResult()
     **
     ** @param requestCode  The request code of the permission request.
     ** @param permissions  The requested permission(s). Never null.
     ** @param grantResults The grant results for the corresponding permissions
     **                     which is either PERMISSION_GRANTED or PERMISSION_DENIED. Never null.
     **/
    @Override
    public void onRequestPermissionsResult(int requestCode , String[] permissions
            , int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper is created only by generateReportPdf, so results that arrive before any
        // report request are left to the superclass. A grant resumes the report that was waiting
        // on the permission.
        if (null != permissionHelper) {
            // Delegate the permission decision to the shared permission helper.
            if (permissionHelper.onRequestPermissionsResult(grantResults, requestCode)) {
                generateReportPdf();
            } else {
                permissionHelper.showRationaleDialog();
            }
        }
    }

    /**
     * Called when this Activity is restored from the Recent Apps list (Overview) or
     * when returning from another Activity within the app.
     */
    @Override
    public void onResume() {
        Timber.tag(TAG).d("onResume() ");
        super.onResume();
        // Calling setupPieCharts on every resume re-queries both category lists and totals.
        // Records changed on another screen then show when the user comes back.
        navigationHelper.selectReport();
        // Toggle and rebuild graph day pie chart state and computed data.
        setupPieCharts();
        MultiCallbackHolder callbackHolder = new MultiCallbackHolder(activity);
        if (PermissionUtils.checkPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            callbackHolder.requestStoragePermission();
        }
    }

    /**
     * Logs the setting button click.
     */
    @Override
    public void onSettingsSelected() {
        Timber.tag(TAG).d("ivSetting onclick()");
    }

    /**
     * Logs the today button click.
     */
    @Override
    public void onTodaySelected() {
        Timber.tag(TAG).d("ivToday onclick()");
    }

    /**
     * Logs the report button click.
     */
    @Override
    public void onReportSelected() {
        Timber.tag(TAG).d("ivReport onclick()");
    }

    /**
     * Logs the calendar button click.
     */
    @Override
    public void onCalendarSelected() {
        Timber.tag(TAG).d("ivCalendar onclick()");
    }

    /**
     * Generate the daily report as a PDF file.
     */
    public void generateReportPdf() {

        Timber.tag(TAG).d("gernarateReportPDF: ");

        // Created lazily so that onRequestPermissionsResult can tell whether a report request
        // started the permission flow.
        if (null == permissionHelper) {
            permissionHelper = new PermissionRequester(activity);
        }

        //Permission action, requests user to accept or not accept
        if(permissionHelper.requestPermission()) {
            // When requestPermission returns true, the report is not built now;
            // onRequestPermissionsResult calls generateReportPdf again once the grant arrives.
            Timber.tag(TAG).d("gernarateReportPDF: requesting permission.");
            return;
        }

        // Precalculate both series before rendering.
        computePercentages(incomeCategoryData);
        // Both lists must already be loaded by loadPieChartData(true). They are read here and
        // again when the tables are drawn.
        computePercentages(expenseCategoryData);

        PdfFileSaver pdfFileSaver = new PdfFileSaver(activity);
        // The timestamp in the name gives each report its own file instead of reusing one fixed
        // name.
        String fileName = "daily_report_" + TimestampFormats.fileNameFormat.format(new Date()) + ".pdf";
        Timber.tag(ReportTableRenderer.TAG).d("savePdf: %s", fileName);
        Timber.tag(ReportTableRenderer.TAG).d("createPdf: categoryDataArrIncome.size()=%s", incomeCategoryData.size());
        Timber.tag(ReportTableRenderer.TAG).d("createPdf: categoryDataArrExpense.size()=%s", expenseCategoryData.size());

        // A4 page size in points
        PdfDocument document = new PdfDocument();
        // Everything is drawn on page 1, and no second page is started. A long income table pushes
        // the expense table further down the same page.
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, 1).create());
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(18f);
        String title = activity.getResources().getString(R.string.report_daily_title);
        // Builds a separate Date from the selected day's time, so formatting does not touch
        // selectedDate itself.
        Date reportDate = new Date(selectedDate.getTime().getTime());
        // The x and y values (100, 50) are in page points, with y as the text baseline; the income
        // table starts below it at y = 75.
        canvas.drawText(title + " " + DateFormats.dayFormat.format(reportDate), 100, 50, paint);

        // Income table first, the expense table starts below its bottom edge
        String incomeTitleText = activity.getResources().getString(R.string.tab_title_income);
        // Element [1] of the returned array is used as the bottom edge of the income table, and a
        // 60-point gap follows it. For example, a bottom at 300 puts the expense table at 360.
        int expenseTableTop = ReportTableRenderer.drawCategoryTable(activity, page, incomeCategoryData, incomeTitleText, 75,
                activity.getResources().getColor(R.color.income, null))[1] + 60;
        ReportTableRenderer.drawCategoryTable(activity, page, expenseCategoryData,
                activity.getResources().getString(R.string.tab_title_expenses), expenseTableTop,
                activity.getResources().getColor(R.color.expense, null));
        // Runs after both tables are drawn and before finishPage, because nothing can be drawn on
        // a page once it is finished.
        PageDecorator.decorate(activity, page);
        document.finishPage(page);
        boolean result = pdfFileSaver.savePdf(fileName, document);
        Timber.tag(TAG).d("gernarateReportPDF: result=%s", result);
    }

    /**
     ** Helper function to populate data into a chart
     **/
    public void loadPieChartData(boolean isReloadData) {

        Timber.tag(TAG).d("loadPieChartData: isReloadData=" + isReloadData
                + "  isExpenseVisible=" + isExpenseVisible + "   isIncomeVisible=" + isIncomeVisible );

        // With false, the lists and totals from the last reload are reused. That requires an
        // earlier call with true; otherwise the size() checks below have null lists.
        if (isReloadData) {
            expenseCategoryData = createCategoryDataSet(2);
            Timber.tag(TAG).d("loadPieChartData: this.categoryDataArrExpense.size()=%s"
                    , expenseCategoryData.size());

            incomeCategoryData = createCategoryDataSet(1);
            Timber.tag(TAG).d("loadPieChartData: this.categoryDataArrIncome.size()=%s"
                    , incomeCategoryData.size());

            // Calculate totals and difference
            expenseTotal = sumValues(expenseCategoryData);
            incomeTotal = sumValues(incomeCategoryData);
            // Positive means income exceeded expense for the day. For example, 120.00 − 80.00 =
            // 40.00.
            double difference = incomeTotal - expenseTotal;

            // Generate report header text
            NumberFormat twoDecimalFormat = NumberFormats.twoDecimalFormat;
            String tvIncomeText =
                activity.getResources().getString(R.string.tab_title_income) + " " + twoDecimalFormat.format(incomeTotal),
            tvExpenseText = activity.getResources().getString(R.string.tab_title_expenses) + " " + twoDecimalFormat.format(expenseTotal),
            tvDifferenceText = activity.getResources().getString(R.string.label_difference) + " " + twoDecimalFormat.format(difference);

            incomeTotalText.setText(tvIncomeText);
            expenseTotalText.setText(tvExpenseText);
            differenceText.setText(tvDifferenceText);

            // Zero is not greater than 0, so an even day (50.00 − 50.00 = 0.00) is shown in red,
            // just as a loss is.
            if (difference > 0) {
                differenceText.setTextColor(activity.getResources().getColor(R.color.green_500, null));
            } else {
                differenceText.setTextColor(activity.getResources().getColor(R.color.red_500, null));
            }

        }

        // Adjust visibility based on user toggle switch
        //   expenseCategoryData has entries
        //   This means there are data to show
        //   so we give a check to make it visible
        if (isExpenseVisible) {
            // An empty list keeps the title but swaps the chart for the empty text. A hidden chart
            // hides all three views.
            if (expenseCategoryData.size() > 0) {
                PieData dataExpense = createPieData(expensePieChart, 2, expenseCategoryData, expenseColors);
                expensePieChart.setData(dataExpense);
                expensePieChart.invalidate();
                expenseTitle.setVisibility(View.VISIBLE);
                expensePieChart.setVisibility(View.VISIBLE);
                //hide this emty text cause we have data for expenseCategoryData
                expenseEmptyText.setVisibility(View.GONE);
            } else {
                expenseTitle.setVisibility(View.VISIBLE);
                expensePieChart.setVisibility(View.GONE);
                //show this emty text
                expenseEmptyText.setVisibility(View.VISIBLE);
            }
        } else {
            expenseTitle.setVisibility(View.GONE);
            expenseEmptyText.setVisibility(View.GONE);
            expensePieChart.setVisibility(View.GONE);
        }

        // Adjust visibility based on user toggle switch
        //   incomeCategoryData has entries
        //   This means there are data to show
        //   so we give a check to make it visible
        if (isIncomeVisible) {
            if (incomeCategoryData.size() > 0) {
                PieData dataIncome = createPieData(incomePieChart, 1, incomeCategoryData, incomeColors);
                incomePieChart.setData(dataIncome);
                // Percent mode is already set on both charts in setupPieCharts; this call only
                // repeats it for the income chart.
                incomePieChart.setUsePercentValues(true);
                incomePieChart.invalidate();
                incomeTitle.setVisibility(View.VISIBLE);
                incomePieChart.setVisibility(View.VISIBLE);
                //hide this emty text cause we have data for incomeCategoryData
                incomeEmptyText.setVisibility(View.GONE);
            } else {
                incomeTitle.setVisibility(View.VISIBLE);
                incomePieChart.setVisibility(View.GONE);
                //show this emty text
                incomeEmptyText.setVisibility(View.VISIBLE);
            }
        } else {
            incomeTitle.setVisibility(View.GONE);
            incomeEmptyText.setVisibility(View.GONE);
            incomePieChart.setVisibility(View.GONE);
        }
    }

    /**
     ** Setup chart properties and styling. And loadPieChartData()
     **/
    public void setupPieCharts() {
        // Covers calls that happen before onCreate has set a date; the label and the query then
        // use the current day.
        if (null == selectedDate) {
            selectedDate = Calendar.getInstance();
        }
        // Get the cached date-only formatter.
        final SimpleDateFormat dateOnlyFormat = DateFormatCache.getInstance(activity).getDateOnlyFormat();
        // Convert the long (epoch time) to a Date object
        Date date = new Date(selectedDate.getTimeInMillis());
        // Format the date
        String formattedDate = dateOnlyFormat.format(date);
        // Assign the formatted date to the TextView
        dateLabel.setText(formattedDate);

        Timber.tag(TAG).d("setupPieChart: ");

        // Setup expense chart properties
        expensePieChart.setUsePercentValues(true);
        expensePieChart.getDescription().setEnabled(false);
        expensePieChart.g();
        expensePieChart.setDragDecelerationFrictionCoef(0.95f);
        expensePieChart.setDrawHoleEnabled(true);
        expensePieChart.setHoleColor(Color.WHITE);
        expensePieChart.setTransparentCircleRadius(61f);

        // customize legends
        Legend x = expensePieChart.getLegend();
        x.h = 1;
        x.g = 3;
        x.i = 2;
        x.n = 7f;
        x.a();
        expensePieChart.setEntryLabelColor(Color.BLACK);
        expensePieChart.setEntryLabelTextSize(12f);

        // Setup income chart properties
        incomePieChart.setUsePercentValues(true);
        incomePieChart.getDescription().setEnabled(false);
        incomePieChart.g();
        incomePieChart.setDragDecelerationFrictionCoef(0.95f);
        incomePieChart.setDrawHoleEnabled(true);
        incomePieChart.setHoleColor(Color.WHITE);
        incomePieChart.setTransparentCircleRadius(61f);

        // customize legends
        Legend y = incomePieChart.getLegend();
        y.h = 1;
        y.g = 3;
        y.i = 2;
        y.n = 7f;
        y.a();
        incomePieChart.setEntryLabelColor(Color.BLACK);
        incomePieChart.setEntryLabelTextSize(12f);

        // Styling is applied before the data load, so the first setData already renders with these
        // settings.
        loadPieChartData(true);
    }

    /**
     ** Create pie data set for the chart
     **
     ** @param chart Daily display chart on which to add data.
     ** @param type Expense and income type.
     **
     ** @return pie data for the chart
     **/
    public static PieData createPieData(PieChart chart, int type, ArrayList categoryData, ArrayList chartColors) {

        Timber.tag(TAG).d("getPieData: type=%s", type);

        // Pie chart entries
        ArrayList<PieEntry> pieEntries = new ArrayList<>();

        // Every element must be a RecordSummary; any other type throws ClassCastException at this
        // cast.
        for (Object object : categoryData) {
            RecordSummary rs = (RecordSummary) object;
            Timber.tag(TAG).d("CategoryData: category name="+rs.item.name+"  value="+rs.amount);
            // The slice size comes from rs.rate and the amount is attached as the entry's data.
            // The rate must therefore be filled in before this point, or the slice sizes will not
            // reflect it.
            pieEntries.add(new PieEntry((float) rs.rate, rs.item.name, (float) rs.amount));
        }

        PieDataSet dataSet = new PieDataSet(pieEntries);
        // MPAndroidChart cycles the color list by index, so categories beyond the list length
        // reuse colors from the start.
        dataSet.setColors(chartColors);
        dataSet.setValueFormatter(new PercentFormatter(chart));
        dataSet.setValueTextSize(12f);
        PieData pieData = new PieData(dataSet);
        pieData.k();
        pieData.j();
        return pieData;
    }

    /**
     * Build the category data set of the given report type for the day of selectedDate
     * by calling buildCategoryDataSet() with the start and end of that day.
     *
     * @param reportType Income and Expense type.
     *
     * @return category data for the selected day
     */
    public ArrayList createCategoryDataSet(int reportType) {

        Timber.tag(TAG).d("createCategoryDataSet: CategoryData type=%s", reportType);

        if (null == selectedDate) {
            selectedDate = Calendar.getInstance();
        }

        // Calendar.MONTH is zero-based (January is 0), which matches its use as an index into
        // monthNames below.
        int     monthOfTheYear = selectedDate.get(Calendar.MONTH),
                dayOfTheMonth  = selectedDate.get(Calendar.DAY_OF_MONTH),
                year = selectedDate.get(Calendar.YEAR);

        // monthNames must contain at least 12 entries, because monthOfTheYear ranges from 0 to 11.
        Timber.tag(TAG).d("createCategoryDataSet: year="+year
                +"  month="+monthOfTheYear+"  "+ DateFormats.monthNames[monthOfTheYear]+"  day="+dayOfTheMonth);

        // Start and end of the selected day
        Date[] dates = MonthDateRanges.getStartStopDateTimeOfMonth(year, monthOfTheYear, dayOfTheMonth);

        // The whole array from getStartStopDateTimeOfMonth is passed on unchanged.
        // buildCategoryDataSet receives exactly these bounds for the selected day.
        Timber.tag(TAG).d("createDataSet: number of date = %s", dates.length);

        // Generate data for chart display.
        return buildCategoryDataSet(reportType, dates);

    }

}

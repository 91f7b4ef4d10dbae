/*
 * Turns raw ledger records into per-category totals for a chart. buildCategoryDataSet queries the
 * records of one type between two dates and folds them into one RecordSummary per category id,
 * fetching each category's item once. It then calls computePercentages to set every summary's
 * share of the grand total. sumValues returns that grand total without touching the rates.
 */
package app.ui.listeners;

import app.consent.DateFormats;
import app.ledger.item.RecordItem;
import app.ledger.item.RecordSummary;
import app.ledger.item.CategoryItem;
import app.ui.list.RecordDao;
import app.ui.list.RecordsByDateQuery;
import app.ui.list.SingleItemQuery;

import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import com.ralsatec.dailyexpensetracker.database.AppDatabase_Impl;

import dbutil.DbUtil;
import timber.log.Timber;
import roomdb.RoomDatabaseHandle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class CategoryChartDataSource extends LocaleBaseActivity {

    public static final String TAG = "CKH_".concat(CategoryChartDataSource.class.getSimpleName());

    /**
     * Needs two passes because each share needs the full total. For amounts 30 and 10 the total is
     * 40, and the rates become 75.0 and 25.0. An empty list changes nothing; a zero total makes
     * the floating-point division give NaN or an infinity.
     */
    public static void computePercentages(ArrayList<RecordSummary> summaries) {
        double total = 0.0;

        for (RecordSummary summary : summaries) {
            total += summary.amount;
        }

        for (RecordSummary summary : summaries) {
            summary.rate = (float) (summary.amount * 100.0 / total);
        }
    }

    public static double sumValues(ArrayList<RecordSummary> values) {
        double total = 0.0;
        for (RecordSummary value : values) { total += value.amount; }
        return total;
    }

    public final ArrayList<RecordSummary> buildCategoryDataSet(int type, Date[] range) {
        Timber.tag(TAG).d("createCategoryDataSet: CategoryData type=%s", type);
        RecordDao recordDao = AppDatabase.getInstance(this).recordDao();
        ArrayList<RecordSummary> categoryDataArr = new ArrayList<>();

        Timber.tag(TAG).d("createCategoryDataSet: number of date = %s", range.length);
        // range[0] is the start and range[1] the end of the query, so the array needs at least two
        // entries; both are read here before the query runs.
        Timber.tag(TAG).d("createCategoryDataSet:  " + DateFormats.format(range[0].getTime()) + "   " + DateFormats.format(range[1].getTime()));

        List<RecordItem> recordItemArr = (List<RecordItem>) DbUtil.query((RoomDatabaseHandle) recordDao.database, true, false,
                new RecordsByDateQuery(range[0], range[1], type));
        Timber.tag(TAG).d("createCategoryDataSet: recordItemArr.size()=%s", recordItemArr.size());

        CategoryItem categoryItem = null;
        for (RecordItem recordItem : recordItemArr) {
            Timber.tag(TAG).d("createCategoryDataSet: recordItemArr.size() in for  catId=%s", recordItem.categoryId);

            // look for an existing summary of this record's category
            RecordSummary findCategoryData = null;
            // A summary is added only when no id matches, so the list holds at most one summary
            // per category, in order of first appearance.
            for (RecordSummary summary : categoryDataArr) {
                if (summary.item.id == recordItem.categoryId) {
                    findCategoryData = summary;
                    break;
                }
            }

            RecordSummary categoryData = findCategoryData;

            if (categoryData == null) {
                int categoryId = recordItem.categoryId;
                categoryItem = (CategoryItem) DbUtil.query(
                        (AppDatabase_Impl) AppDatabase.getInstance(this).categoryDao().database, true, false,
                        new SingleItemQuery(categoryId, 0));

                categoryData = new RecordSummary();
                categoryData.rate = 0.0F;
                categoryData.item = categoryItem;
                categoryData.amount = 0.0;
                categoryDataArr.add(categoryData);

                Timber.tag(TAG).d("createCategoryDataSet: recordItemArr  add new category :%s", categoryItem.name);
            } else {
                Timber.tag("recordItemArr").d("recordItemArr CategoryData   cat name:" + categoryData.item.name + " value:" + categoryData.amount);
            }

            // New summaries start at 0, so records (category 3, 5), (3, 7) and (4, 8) give
            // summaries of 12 and 8, later rated 60 and 40.
            categoryData.amount = categoryData.amount + (double) recordItem.value;
        }

        Timber.tag(TAG).d("createCategoryDataSet: categoryDataArr.size()=%s", categoryDataArr.size());

        computePercentages(categoryDataArr);
        return categoryDataArr;
    }
}

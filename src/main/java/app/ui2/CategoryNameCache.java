/*
 * Builds once, then serves, the lists of expense and income category names read from the keyword
 * table. The first getInstance call queries the DAO for type 2 and type 1 rows and copies their
 * names into both list and array form. It stores the result in a static field that every later
 * call returns unchanged.
 */
package app.ui2;

import android.content.Context;

import app.ledger.item.KeywordItem;
import app.ui.list.KeywordDao;

import com.ralsatec.dailyexpensetracker.database.AppDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryNameCache {
    public static final String TAG = "CKH_".concat(CategoryNameCache.class.getSimpleName());

    /**
     * Once this is set, later database changes are not reflected until it is cleared to null.
     */
    public static CategoryNameCache instance = null;
    public String[] expenseKeywords;
    public ArrayList expenseNames;
    public String[] incomeKeywords;
    public ArrayList incomeNames;

    public static CategoryNameCache getInstance(Context ctx) {
        if (instance != null) {
            return instance;
        }

        CategoryNameCache cache = new CategoryNameCache();
        KeywordDao categoryDao = AppDatabase.getDatabase(ctx).getKeywordDao();
        cache.expenseNames = new ArrayList();
        cache.incomeNames = new ArrayList();

        // Type 2 (expense) rows fill the expense names.
        List lst = categoryDao.getByType(2);
        Iterator it = lst.iterator();
        while (it.hasNext()) {
            cache.expenseNames.add(((KeywordItem) it.next()).name);
        }
        // Type 1 (income) rows fill the income names.
        lst = categoryDao.getByType(1);
        it = lst.iterator();
        while (it.hasNext()) {
            cache.incomeNames.add(((KeywordItem) it.next()).name);
        }

        // Arrays are sized from the finished lists, so an empty type yields a zero-length array
        // rather than null.
        cache.expenseKeywords = new String[cache.expenseNames.size()];
        cache.incomeKeywords = new String[cache.incomeNames.size()];
        for (int i = 0; i < cache.expenseNames.size(); i += 1) {
            cache.expenseKeywords[i] = (String) cache.expenseNames.get(i);
        }
        for (int i = 0; i < cache.incomeNames.size(); i += 1) {
            cache.incomeKeywords[i] = (String) cache.incomeNames.get(i);
        }
        instance = cache;
        return instance;
    }
}

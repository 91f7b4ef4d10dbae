/*
 * Seeds the default categories and keywords. It builds both lists in memory from LocalizedStrings,
 * then writes the categories and the keywords in two separate runQuery calls. The ids are worked
 * out from list position before anything is written, so each keyword can carry its category's id
 * while the lists are still being built.
 */
package tasks;

import app.db.DbUtil;
import app.ledger.item.CategoryItem;
import app.ledger.item.KeywordItem;
import app.ui.list.KeywordDao;
import app.ui.list.ObjectBundle;
import app.ui.list.WriteDispatcher;

import com.ralsatec.dailyexpensetracker.database.AppDatabase;

import java.util.ArrayList;
import java.util.Date;

import callback.Mapper;
import common.LocalizedStrings;
import db.DbConnection;

/**
 * Writes the default categories and their keywords into a new database, in the current language.
 * The expense categories come first and take ids 1 to 12 (12 is "Other"), the income categories
 * ids 13 to 16 (16 is "Other"); each icon id equals the category id. The keywords follow in the same
 * category order, which the language change relies on when it rewrites them by id.
 */
public final class InitDatabaseTask {
    public final AppDatabase database;

    public InitDatabaseTask(AppDatabase database) {
        this.database = database;
    }

    public void execute() {
        // Uses the shared instance when one is set; otherwise it reads the strings from the
        // database context's resources without storing them in instance.
        LocalizedStrings strings = LocalizedStrings.instance;
        if (strings == null) {
            strings = new LocalizedStrings(database.context.getResources());
        }
        Date now = new Date();
        ArrayList<CategoryItem> categories = new ArrayList<>();
        ArrayList<KeywordItem> keywords = new ArrayList<>();
        // The order of these two calls fixes the ids: the first group is numbered from 1 and the
        // second continues after it, so swapping them would number the income categories first.
        addDefaults(categories, keywords, strings.primaryNames, strings.primaryDetails, strings.primaryKeywords, 2, now);
        addDefaults(categories, keywords, strings.secondaryNames, strings.secondaryDetails, strings.secondaryKeywords, 1, now);

        ObjectBundle categoryDao = database.getRecordDao();
        // Categories are written first in their own runQuery call, and the keywords follow in a
        // second call.
        DbUtil.runQuery(categoryDao.database, false, true, new WriteDispatcher(categoryDao, categories.toArray(new CategoryItem[0]), 0));
        KeywordDao keywordDao = database.getKeywordDao();
        // The lambda is cast to Mapper so runQuery gets the same callback type as the category
        // write; keywords.toArray gives the Object[] that insertAll takes.
        DbUtil.runQuery(keywordDao.database, false, true, (Mapper) connection -> keywordDao.insertAdapter.insertAll((DbConnection) connection, keywords.toArray()));
    }

    // The next category id is the number of categories before it plus one.
    private static void addDefaults(ArrayList<CategoryItem> categories, ArrayList<KeywordItem> keywords, String[] names,
                                    String[] details, String[][] categoryKeywords, int type, Date now) {
        for (int i = 0; i < names.length; i++) {
            // Counts across both calls, because categories is shared between them.
            int categoryId = categories.size() + 1;
            categories.add(new CategoryItem(names[i], details[i], categoryId, type, now));
            // Each keyword gets its category's id and type, 0L and the shared timestamp. details
            // and categoryKeywords need at least names.length entries, or indexing throws
            // ArrayIndexOutOfBoundsException.
            for (String keyword : categoryKeywords[i]) {
                keywords.add(new KeywordItem(categoryId, type, keyword, 0L, now));
            }
        }
    }
}

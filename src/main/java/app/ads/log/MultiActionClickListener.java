/*
 * Carries out one of five confirmed dialog actions, chosen by kind: sharing a text message,
 * deleting an expense record, switching the app language, deleting a keyword, or deleting a
 * category. host holds the item and payload holds the activity or text, and each branch casts them
 * to the types it expects. The deleting branches finish their blocking database writes through
 * DbUtil.performBlocking before they change the activity's in-memory lists and refresh the list on
 * screen.
 */
package app.ads.log;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.ralsatec.dailyexpensetracker.AddNewExpenseActivity;
import com.ralsatec.dailyexpensetracker.ChangeLanguageActivity;
import com.ralsatec.dailyexpensetracker.EditCategoryKeywordActivity;
import com.ralsatec.dailyexpensetracker.ManageCategoryActivity;
import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import com.ralsatec.dailyexpensetracker.database.AppDatabase_Impl;

import java.util.Locale;

import app.ledger.item.Account;
import app.ledger.item.CategoryItem;
import app.ledger.item.KeywordItem;
import app.ledger.item.RecordItem;
import app.ui.list.CategoryDao;
import app.ui.list.CategoryIdStatement;
import app.ui.list.KeywordDao;
import app.ui.list.ItemRegistry;
import app.ui.list.ObjectBundle;
import app.ui.list.SingleItemQuery;
import app.ui.list.WriteDispatcher;
import app.ui.listeners.LocaleBaseActivity;
import app.ui2.CategoryNameCache;
import common.LocalizedStrings;
import common.TaskRunnable;
import language.LanguageCache;
import timber.log.Timber;
import persistence.DbUtil;
import prefs.Common;
import runtime.AdsRuntime;
import storage.BaseDatabase;
import tasks.DaoTask;
import update.ChangeLanguageUpdateDb;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and so decides how host and payload are cast; it must agree
     * with the objects passed to the constructor.
     */
    public final int kind;
    public final Object host;
    public final Object payload;

    /**
     * Share constructor: kind 0, with the request as host (its context launches the chooser) and
     * the text to send as payload.
     */
    public MultiActionClickListener(
            final AdRequest request,
            final String message
    ) {
        this.kind = 0;
        this.host = request;
        this.payload = message;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final int branch = kind;
        switch (branch) {
            case 0: {
                final AdRequest request = (AdRequest) host;
                final String message = (String) payload;
                final IntentLauncher launcher = AdsRuntime.instance.launcher;
                // A text/plain ACTION_SEND wrapped in a chooser, so the user picks the receiving
                // app each time instead of a saved default.
                final Intent intent = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, message);
                IntentLauncher.launch(request.context, Intent.createChooser(intent, "Share via"));
                break;
            }

            case 1: {
                final AddNewExpenseActivity self = (AddNewExpenseActivity) payload;
                final RecordItem record = (RecordItem) host;
                final AppDatabase database = AppDatabase.getDatabase(self.context);
                final CategoryDao categoryDao = database.getCategoryDao();
                // The record row is deleted first and the call blocks until done; then addToTotal
                // gets the negated value, so a record worth 40 passes -40 for its type.
                DbUtil.performBlocking((BaseDatabase) categoryDao.db, false, true, new DaoTask(categoryDao, 4, record));
                self.addToTotal(record.type, -record.value);
                // The position must be found before the record leaves visibleExpenses, because
                // notifyItemRemoved needs the index it had; the search matches by id, not by
                // reference.
                int listPos = -1;
                for (int i = 0; i < self.visibleExpenses.size(); i++) {
                    if (((RecordItem) self.visibleExpenses.get(i)).id == record.id) {
                        listPos = i;
                        break;
                    }
                }
                // The record is removed from both allExpenses and visibleExpenses so the two lists
                // stay in step.
                self.allExpenses.remove(record);
                self.visibleExpenses.remove(record);
                self.adapter.notifyItemRemoved(listPos);
                // The "no records" text shows again once the last visible record is gone.
                self.emptyView.setVisibility(self.visibleExpenses.isEmpty() ? View.VISIBLE : View.GONE);
                dialog.dismiss();
                break;
            }

            case 2: {
                final ChangeLanguageActivity self = (ChangeLanguageActivity) payload;
                // In this branch the Account item carries the language code in description and the
                // value saved as the selected index in id.
                final Account languageItem = (Account) host;
                Timber.d("changeLanguage()");
                final String languageCode = languageItem.description;
                final int languageIndex = languageItem.id;
                Timber.d(
                        "languageItem.code=" + languageCode
                                + "   " + "languageItem.id=" + languageIndex
                );
                final Object common = Common.instance;
                final Context context = self.context;
                // commit writes synchronously, so both preference values are stored before the
                // activity is restarted below.
                final SharedPreferences.Editor editor = context.getSharedPreferences(
                        "com.ckh.preference_file_keyDaily_Expense_Tracker", 0).edit();
                editor.putString("SELECTED_LANGUAGE", languageCode);
                editor.commit();
                final SharedPreferences.Editor indexEditor = self.context.getSharedPreferences(
                        "com.ckh.preference_file_keyDaily_Expense_Tracker", 0).edit();
                indexEditor.putInt("SELECTED_LANGUAGE_INDEX", languageIndex);
                indexEditor.commit();
                LanguageCache.instance = null;
                LanguageCache.getInstance(self.context);
                final Locale locale;
                // A code with a hyphen after its first character is split into language and
                // region, and every lowercase r is removed from the region: pt-rBR gives
                // Locale(pt, BR). A code such as en, or one that starts with a hyphen, becomes a
                // language-only locale.
                if (languageCode.indexOf("-") > 0) {
                    String[] parts = languageCode.split("-");
                    parts[0] = parts[0].trim();
                    parts[1] = parts[1].replace("r", "");
                    parts[1] = parts[1].trim();
                    Timber.d(parts[0] + "  " + parts[1]);
                    locale = new Locale(parts[0], parts[1]);
                } else {
                    locale = new Locale(languageCode);
                }
                // Both the default Locale and the activity's resource configuration are switched,
                // so default-locale formatting and resource lookups both pick up the new language.
                Locale.setDefault(locale);
                final Resources resources = self.getResources();
                final Configuration configuration = new Configuration(resources.getConfiguration());
                configuration.setLocale(locale);
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                if (LocalizedStrings.instance != null) {
                    LocalizedStrings.instance = null;
                }
                // Built from the resources only after they carry the new locale; the database
                // rename below reads its arrays.
                LocalizedStrings.instance = new LocalizedStrings(resources);
                final ChangeLanguageActivity updateContext = self.context;
                // Rewrites the seeded category and keyword names in the newly selected language, on
                // every change: a second change in the same process must rename them again.
                ChangeLanguageUpdateDb.instance = null;
                if (ChangeLanguageUpdateDb.instance == null) {
                    final String updateTag = ChangeLanguageUpdateDb.TAG;
                    final ChangeLanguageUpdateDb update = new ChangeLanguageUpdateDb();
                    Timber.d(" --------------------- ChangeLanguageUpdateDb  start update database after change language -------------------- ");
                    final AppDatabase database = AppDatabase.getDatabase(updateContext);
                    final ObjectBundle categoryStore = database.getRecordDao();
                    final KeywordDao keywordDao = database.getKeywordDao();
                    final LocalizedStrings strings = LocalizedStrings.instance;
                    // Without a string set the rename stops with a NullPointerException before any
                    // row is touched.
                    if (strings == null) {
                        Timber.e("Object is null, You need to call getInstance(Resources res) in an Activity first");
                        throw new NullPointerException("Object is null, You need to call getInstance(Resources res) in an Activity first");
                    }
                    final String[] primaryNames = strings.primaryNames;
                    final String[] primaryDetails = strings.primaryDetails;
                    final String[][] primaryKeywords = strings.primaryKeywords;
                    // Seeded rows are found by position: category ids start at 1 and run through
                    // the primary names, then continue through the secondary names, so with 10
                    // primary names the first secondary category is id 11.
                    int categoryId = 1;
                    for (int i = 0; i < primaryNames.length; i++) {
                        final CategoryItem category = (CategoryItem) DbUtil.performBlocking(
                                (AppDatabase_Impl) categoryStore.db, true, false, new SingleItemQuery(categoryId, 0));
                        // A missing row is skipped, but categoryId still advances so the later
                        // names keep their positions.
                        if (category != null) {
                            category.name = primaryNames[i];
                            category.description = primaryDetails[i];
                            category.synced = false;
                            final CategoryItem[] items = {category};
                            DbUtil.performBlocking((AppDatabase_Impl) categoryStore.db, false, true,
                                    new WriteDispatcher(categoryStore, items, 1));
                            category.log(updateTag);
                        }
                        categoryId++;
                    }
                    // Keyword ids count across all groups in order and are not reset between the
                    // two passes: primary groups of 2 and 3 keywords take ids 1 to 5, and the
                    // first secondary keyword gets id 6.
                    int keywordId = 1;
                    for (int i = 0; i < primaryKeywords.length; i++) {
                        for (String keyword : primaryKeywords[i]) {
                            final KeywordItem keywordItem = (KeywordItem) DbUtil.performBlocking(
                                    (AppDatabase_Impl) keywordDao.db, true, false, new SingleItemQuery(keywordId, 1));
                            if (keywordItem != null) {
                                keywordItem.name = keyword;
                                keywordItem.synced = false;
                                keywordDao.update(keywordItem);
                            }
                            keywordId++;
                        }
                    }
                    final String[] secondaryNames = strings.secondaryNames;
                    final String[] secondaryDetails = strings.secondaryDetails;
                    final String[][] secondaryKeywords = strings.secondaryKeywords;
                    for (int i = 0; i < secondaryNames.length; i++) {
                        final CategoryItem category = (CategoryItem) DbUtil.performBlocking(
                                (AppDatabase_Impl) categoryStore.db, true, false, new SingleItemQuery(categoryId, 0));
                        if (category != null) {
                            category.name = secondaryNames[i];
                            category.description = secondaryDetails[i];
                            category.synced = false;
                            final CategoryItem[] items = {category};
                            DbUtil.performBlocking((AppDatabase_Impl) categoryStore.db, false, true,
                                    new WriteDispatcher(categoryStore, items, 1));
                            category.log(updateTag);
                        }
                        categoryId++;
                    }
                    for (int i = 0; i < secondaryKeywords.length; i++) {
                        for (String keyword : secondaryKeywords[i]) {
                            final KeywordItem keywordItem = (KeywordItem) DbUtil.performBlocking(
                                    (AppDatabase_Impl) keywordDao.db, true, false, new SingleItemQuery(keywordId, 1));
                            if (keywordItem != null) {
                                keywordItem.name = keyword;
                                keywordItem.synced = false;
                                keywordDao.update(keywordItem);
                            }
                            keywordId++;
                        }
                    }
                    Timber.d(" --------------------- ChangeLanguageUpdateDb  end update database after change language -------------------- ");
                    // Set only after every row has been rewritten; it is cleared again at the
                    // start of the next language change.
                    ChangeLanguageUpdateDb.instance = update;
                }
                // The record dialog's category and keyword caches are read again, in the new language.
                ItemRegistry.instance = null;
                CategoryNameCache.instance = null;
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // no screen built with the old locale stays on the back stack; the language screen
                // then finishes itself.
                final Intent mainIntent = new Intent(self, AddNewExpenseActivity.class);
                mainIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                );
                self.startActivity(mainIntent);
                self.finish();
                dialog.dismiss();
                break;
            }

            case 3: {
                final EditCategoryKeywordActivity self = (EditCategoryKeywordActivity) payload;
                final KeywordItem keywordItem = (KeywordItem) host;
                Timber.tag("CKH_EditCategoryKeywordActivity").d("deleteKeyword:");
                // The keyword row is deleted first, blocking until done; then the same object
                // leaves keywordItems and the refresh is posted to the list view, so it runs on
                // the UI thread after this click returns.
                final KeywordDao keywordDao = AppDatabase.getDatabase(self.self).getKeywordDao();
                DbUtil.performBlocking((AppDatabase_Impl) keywordDao.db, false, true, new DaoTask(keywordDao, 2, keywordItem));
                self.keywordItems.remove(keywordItem);
                Timber.tag("CKH_EditCategoryKeywordActivity").d("refreshKeywordItemList() ");
                self.keywordList.post(new TaskRunnable(20, self));
                dialog.dismiss();
                break;
            }

            default: {
                final ManageCategoryActivity self = (ManageCategoryActivity) payload;
                final CategoryItem categoryItem = (CategoryItem) host;
                // Three blocking writes run in this order for the category id: a category
                // statement with code 5 when type is 1 and 4 otherwise, a keyword statement with
                // code 3, then a record DaoTask with code 1. Only after all three is the item
                // removed from categories and the refresh posted.
                final AppDatabase database = AppDatabase.getDatabase(self.activity);
                final CategoryDao categoryDao = database.getCategoryDao();
                final int categoryId = categoryItem.id;
                DbUtil.performBlocking((BaseDatabase) categoryDao.db, false, true, new CategoryIdStatement(categoryId, categoryItem.type == 1 ? 5 : 4));
                final KeywordDao keywordDao = database.getKeywordDao();
                DbUtil.performBlocking((AppDatabase_Impl) keywordDao.db, false, true, new CategoryIdStatement(categoryId, 3));
                final ObjectBundle objectBundle = database.getRecordDao();
                DbUtil.performBlocking((AppDatabase_Impl) objectBundle.db, false, true, new DaoTask(objectBundle, 1, categoryItem));
                self.categories.remove(categoryItem);
                Timber.tag("CKH_ManageCategoryActivity").d("refreshCategoryItemList() ");
                self.categoryList.post(new TaskRunnable(21, self));
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * General constructor for kind 1 and above: the activity goes to payload and the item to host,
     * and both must be the types the chosen branch casts to, such as a ManageCategoryActivity and
     * a CategoryItem for kind 4.
     */
    public MultiActionClickListener(
            final LocaleBaseActivity activity,
            final Object item,
            final int kind
    ) {
        this.kind = kind;
        this.payload = activity;
        this.host = item;
    }
}

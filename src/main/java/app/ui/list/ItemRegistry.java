/*
 * Caches category and keyword lists separately for type codes 1 and 2, and looks up categories by
 * id. Any other type code is ignored by both methods.
 */
package app.ui.list;

import android.content.Context;

import app.ledger.item.CategoryItem;
import app.ledger.item.KeywordItem;
import com.ralsatec.dailyexpensetracker.database.AppDatabase;

import java.util.Iterator;
import java.util.List;

public final class ItemRegistry {
    public static final String TAG = "APP_" + ItemRegistry.class.getSimpleName();
    public static ItemRegistry instance = null;

    public List<CategoryItem> type2Items;
    public List<CategoryItem> type1Items;
    public List<KeywordItem> type2Keywords;
    public List<KeywordItem> type1Keywords;

    /**
     * Linear scan that returns the first match, or null when nothing matches or the type is
     * neither 1 nor 2. A list that was never assigned throws NullPointerException.
     */
    public final CategoryItem findItemById(int type, int id) {
        if (type == 2) {
            for (CategoryItem item : type2Items) {
                if (item.id == id) {
                    return item;
                }
            }
        } else if (type == 1) {
            for (CategoryItem item : type1Items) {
                if (item.id == id) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Fills only the keyword lists; the category lists that findItemById reads are assigned
     * elsewhere. Each call replaces the cached list for that type.
     */
    public final void loadItems(Context context, int type) {
        KeywordDao kwDao = AppDatabase.getDatabase(context).getKeywordDao();
        if (type == 2) {
            type2Keywords = kwDao.findByType(2);
            // splitWords runs on every freshly loaded keyword, so cached keywords are always
            // already split.
            Iterator it = type2Keywords.iterator();
            while (it.hasNext()) {
                ((KeywordItem) it.next()).splitWords();
            }
        } else if (type == 1) {
            type1Keywords = kwDao.findByType(1);
            Iterator it2 = type1Keywords.iterator();
            while (it2.hasNext()) {
                ((KeywordItem) it2.next()).splitWords();
            }
        }
    }
}

/*
 * Searches categories or keywords by name with a LIKE pattern and returns the matches as a new
 * ArrayList of CategoryItem or KeywordItem. Kind 0 searches categories and any other kind searches
 * keywords, with keyword bound unchanged as the pattern. Each branch prepares the statement, looks
 * up column positions, maps rows until step returns false, and closes the statement in finally.
 */
package app.ui.list;

import callback.Mapper;
import converters.DateConverter;
import db.DbConnection;
import db.DbStatement;
import dbutil.Columns;
import app.ledger.item.CategoryItem;
import app.ledger.item.KeywordItem;
import java.util.ArrayList;
import java.util.Date;

public final class SearchQuery implements Mapper {
    /**
     * 0 selects the category search; every other value selects the keyword search.
     */
    public final int kind;
    /**
     * Used as given, so any wildcards must already be in it: by the standard LIKE rules a pattern
     * of food% matches names starting with food, while food alone matches only that whole name.
     */
    public final String keyword;

    /**
     * Takes the pattern first and the kind second.
     */
    public SearchQuery(String str, int i) {
        this.kind = i;
        this.keyword = str;
    }

    @Override
    public final Object apply(Object x0) {
        try {
            switch (this.kind) {
                case 0: {
                    String keyword = this.keyword;
                    DbStatement statement = ((DbConnection) x0).prepare("SELECT * FROM CategoryItem WHERE name LIKE ?");
                    ArrayList list;
                    try {
                        statement.bindText(keyword, 1);
                        int idIndex = Columns.indexOf(statement, "id");
                        int nameIndex = Columns.indexOf(statement, "name");
                        int descIndex = Columns.indexOf(statement, "desc");
                        int iconIndex = Columns.indexOf(statement, "icon");
                        int typeIndex = Columns.indexOf(statement, "type");
                        int isSyncIndex = Columns.indexOf(statement, "isSync");
                        int createDateIndex = Columns.indexOf(statement, "createDate");
                        list = new ArrayList<>();
                        // No matches give an empty list rather than null.
                        while (statement.step()) {
                            int id = (int) statement.getLong(idIndex);
                            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                            String description = statement.isNull(descIndex) ? null : statement.getText(descIndex);
                            int iconId = (int) statement.getLong(iconIndex);
                            int type = (int) statement.getLong(typeIndex);
                            // Nonzero means synced, so a stored 1 gives true and 0 gives false.
                            boolean synced = (int) statement.getLong(isSyncIndex) != 0;
                            Date date = DateConverter.fromTimestamp(statement.isNull(createDateIndex) ? null : Long.valueOf(statement.getLong(createDateIndex)));
                            list.add(new CategoryItem(id, name, description, iconId, type, synced, date));
                        }
                    } finally {
                        statement.close();
                    }
                    // The list is built fresh on each call and handed to the caller as is.
                    return list;
                }
                default: {
                    DbStatement statement = ((DbConnection) x0).prepare("SELECT * FROM KeywordItem WHERE name LIKE ?");
                    String keyword = this.keyword;
                    ArrayList list;
                    try {
                        // A null pattern is bound as SQL NULL; LIKE against NULL is never true, so
                        // the search then returns an empty list.
                        if (keyword == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(keyword, 1);
                        }
                        int idIndex = Columns.indexOf(statement, "id");
                        int catIdIndex = Columns.indexOf(statement, "catId");
                        int typeIndex = Columns.indexOf(statement, "type");
                        int nameIndex = Columns.indexOf(statement, "name");
                        int countIndex = Columns.indexOf(statement, "count");
                        int isSyncIndex = Columns.indexOf(statement, "isSync");
                        int createDateIndex = Columns.indexOf(statement, "createDate");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            int id = (int) statement.getLong(idIndex);
                            int categoryId = (int) statement.getLong(catIdIndex);
                            int type = (int) statement.getLong(typeIndex);
                            // Starts null and is set only when the column holds a value, so a NULL
                            // column hands the converter a null Long.
                            Long createDate = null;
                            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                            // count is read as a full long with no narrowing, unlike id, catId and
                            // type, which are cast to int.
                            long count = statement.getLong(countIndex);
                            boolean synced = (int) statement.getLong(isSyncIndex) != 0;
                            if (!statement.isNull(createDateIndex)) {
                                createDate = statement.getLong(createDateIndex);
                            }
                            Date date = DateConverter.fromTimestamp(createDate);
                            list.add(new KeywordItem(id, categoryId, type, name, count, synced, date));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked throws by itself, so this throw only satisfies the rule that the
            // method end in a return or a throw; the exception propagates unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Passes checked exceptions through without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles a single id, either fetching one CategoryItem or KeywordItem by that id or storing the
 * id in preferences. For kinds 0 and 1 the argument must be a DbConnection, and the result is the
 * matched item, or null when no row has that id. For any other kind the argument must be a
 * MutablePrefs and the result is null. The row is read with at most one step, and the statement is
 * closed in finally whether or not mapping succeeds.
 */
package app.ui.list;

import callback.Mapper;
import converters.DateConverter;
import db.DbConnection;
import db.DbStatement;
import dbutil.Columns;
import app.ledger.item.CategoryItem;
import app.ledger.item.KeywordItem;
import java.util.Date;
import prefs.MutablePrefs;
import settings.PrefKeys;

public final class SingleItemQuery implements Mapper {
    /**
     * 0 fetches a category, 1 fetches a keyword, and any other value writes rowId to the
     * preferences.
     */
    public final int kind;
    /**
     * A row id for the two lookups, or the value stored under PrefKeys.ITEM_ID; the constructor
     * takes it before kind.
     */
    public final long rowId;

    public SingleItemQuery(long j, int i) {
        this.kind = i;
        this.rowId = j;
    }

    @Override
    public final Object apply(Object x0) {
        try {
            switch (this.kind) {
                case 0: {
                    long rowId = this.rowId;
                    // LIMIT 1 and a single step mean only the first matching row is mapped, even
                    // if several share the id.
                    DbStatement statement = ((DbConnection) x0).prepare("SELECT * FROM CategoryItem WHERE id = ? LIMIT 1");
                    Object result;
                    try {
                        statement.bindLong(rowId, 1);
                        int idIndex = Columns.indexOf(statement, "id");
                        int nameIndex = Columns.indexOf(statement, "name");
                        int descIndex = Columns.indexOf(statement, "desc");
                        int iconIndex = Columns.indexOf(statement, "icon");
                        int typeIndex = Columns.indexOf(statement, "type");
                        int isSyncIndex = Columns.indexOf(statement, "isSync");
                        int createDateIndex = Columns.indexOf(statement, "createDate");
                        Long createDate = null;
                        // Stays null when step finds no row, which is how a missing id reaches the
                        // caller.
                        result = null;
                        if (statement.step()) {
                            int id = (int) statement.getLong(idIndex);
                            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                            String description = statement.isNull(descIndex) ? null : statement.getText(descIndex);
                            int iconId = (int) statement.getLong(iconIndex);
                            int type = (int) statement.getLong(typeIndex);
                            // Nonzero means synced; 0 gives false.
                            boolean synced = (int) statement.getLong(isSyncIndex) != 0;
                            // createDate stays null for a NULL column, so the converter receives
                            // null instead of 0.
                            if (!statement.isNull(createDateIndex)) {
                                createDate = statement.getLong(createDateIndex);
                            }
                            Date date = DateConverter.fromTimestamp(createDate);
                            result = new CategoryItem(id, name, description, iconId, type, synced, date);
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 1: {
                    long rowId = this.rowId;
                    DbStatement statement = ((DbConnection) x0).prepare("SELECT * FROM KeywordItem WHERE id = ? LIMIT 1");
                    Object result;
                    try {
                        statement.bindLong(rowId, 1);
                        int idIndex = Columns.indexOf(statement, "id");
                        int catIdIndex = Columns.indexOf(statement, "catId");
                        int typeIndex = Columns.indexOf(statement, "type");
                        int nameIndex = Columns.indexOf(statement, "name");
                        int countIndex = Columns.indexOf(statement, "count");
                        int isSyncIndex = Columns.indexOf(statement, "isSync");
                        int createDateIndex = Columns.indexOf(statement, "createDate");
                        Long createDate = null;
                        result = null;
                        if (statement.step()) {
                            int id = (int) statement.getLong(idIndex);
                            int categoryId = (int) statement.getLong(catIdIndex);
                            int type = (int) statement.getLong(typeIndex);
                            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                            // count keeps its full long range, while the other integer columns are
                            // narrowed to int.
                            long count = statement.getLong(countIndex);
                            boolean synced = (int) statement.getLong(isSyncIndex) != 0;
                            if (!statement.isNull(createDateIndex)) {
                                createDate = statement.getLong(createDateIndex);
                            }
                            Date date = DateConverter.fromTimestamp(createDate);
                            result = new KeywordItem(id, categoryId, type, name, count, synced, date);
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                default:
                    ((MutablePrefs) x0).set(PrefKeys.ITEM_ID, this.rowId);
                    return null;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked throws by itself, so this throw is never reached and only spares
            // the method a return after the catch.
            throw rethrowUnchecked(thrown);
        }
    }

    // Passes checked exceptions through without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

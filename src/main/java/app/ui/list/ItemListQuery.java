/*
 * Runs one read or write against a DbConnection, where kind chooses the statement and queryValue
 * fills its single filter. Kinds 0 to 2 read rows into new CategoryItem or KeywordItem objects and
 * return them as an ArrayList; kind 3 and any other kind run a delete or update and return null.
 * Every path prepares a statement, binds, steps, and closes it in a finally block, so the
 * statement is released even when reading a row throws. Any exception, checked or not, leaves
 * through rethrowUnchecked unchanged.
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

public final class ItemListQuery implements Mapper {
    /**
     * 0 reads categories by type, 1 reads the keywords of one category, 2 reads keywords by type,
     * 3 deletes the keywords of one category, and any other value moves records between
     * categories.
     */
    public final int kind;
    /**
     * A type or a category id depending on kind; widened to long when bound.
     */
    public final int queryValue;

    /**
     * The first argument is the filter value and the second the kind, the reverse of the field
     * order.
     */
    public ItemListQuery(int value, int i) {
        this.kind = i;
        this.queryValue = value;
    }

    @Override
    public final Object apply(Object x0) {
        try {
            switch (this.kind) {
                case 0: {
                    DbStatement statement = ((DbConnection) x0).prepare("SELECT * FROM CategoryItem WHERE type == ?");
                    ArrayList list;
                    try {
                        statement.bindLong(this.queryValue, 1);
                        // Column positions are looked up by name once, before the loop, so SELECT
                        // * works whatever order the table stores its columns in.
                        int idIndex = Columns.indexOf(statement, "id");
                        int nameIndex = Columns.indexOf(statement, "name");
                        int descIndex = Columns.indexOf(statement, "desc");
                        int iconIndex = Columns.indexOf(statement, "icon");
                        int typeIndex = Columns.indexOf(statement, "type");
                        int isSyncIndex = Columns.indexOf(statement, "isSync");
                        int createDateIndex = Columns.indexOf(statement, "createDate");
                        list = new ArrayList<>();
                        // step returns false once rows run out, so a filter matching nothing
                        // returns an empty list, not null.
                        while (statement.step()) {
                            // getLong is narrowed to int, which keeps only the low 32 bits of a
                            // larger stored value.
                            int id = (int) statement.getLong(idIndex);
                            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                            String description = statement.isNull(descIndex) ? null : statement.getText(descIndex);
                            int iconId = (int) statement.getLong(iconIndex);
                            int type = (int) statement.getLong(typeIndex);
                            // Any nonzero stored value counts as synced; for example 1 and 2 both
                            // give true.
                            boolean synced = (int) statement.getLong(isSyncIndex) != 0;
                            // A NULL createDate column is passed on as a null Long rather than
                            // read as 0.
                            Date date = DateConverter.fromTimestamp(statement.isNull(createDateIndex) ? null : Long.valueOf(statement.getLong(createDateIndex)));
                            list.add(new CategoryItem(id, name, description, iconId, type, synced, date));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 1: {
                    // Rows come back most-used first: a keyword with count 9 precedes one with
                    // count 3.
                    DbStatement statement = ((DbConnection) x0).prepare("SELECT * FROM KeywordItem WHERE catId = ? ORDER BY count DESC");
                    ArrayList list;
                    try {
                        statement.bindLong(this.queryValue, 1);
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
                            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                            long count = statement.getLong(countIndex);
                            boolean synced = (int) statement.getLong(isSyncIndex) != 0;
                            Date date = DateConverter.fromTimestamp(statement.isNull(createDateIndex) ? null : Long.valueOf(statement.getLong(createDateIndex)));
                            list.add(new KeywordItem(id, categoryId, type, name, count, synced, date));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 2: {
                    // Maps each row the same way as kind 1 but filters on type and sets no order.
                    DbStatement statement = ((DbConnection) x0).prepare("SELECT * FROM KeywordItem WHERE type == ?");
                    ArrayList list;
                    try {
                        statement.bindLong(this.queryValue, 1);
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
                            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                            long count = statement.getLong(countIndex);
                            boolean synced = (int) statement.getLong(isSyncIndex) != 0;
                            Date date = DateConverter.fromTimestamp(statement.isNull(createDateIndex) ? null : Long.valueOf(statement.getLong(createDateIndex)));
                            list.add(new KeywordItem(id, categoryId, type, name, count, synced, date));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 3: {
                    DbStatement statement = ((DbConnection) x0).prepare("DELETE FROM KeywordItem WHERE catId == ?");
                    try {
                        statement.bindLong(this.queryValue, 1);
                        // One step runs the delete; no rows are read, so the switch breaks and the
                        // method returns null.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    break;
                }
                default: {
                    // Moves every record whose catId is queryValue to "Other": catId 16 for kind 5
                    // (an income category), 12 for an expense category.
                    DbStatement statement = ((DbConnection) x0).prepare("UPDATE RecordItem SET catId = ? WHERE catId = ?");
                    try {
                        // Only kind 5 binds 16; kind 4, and any other kind that reaches this
                        // branch, binds 12.
                        statement.bindLong(this.kind == 5 ? 16 : 12, 1);
                        statement.bindLong(this.queryValue, 2);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    break;
                }
            }
            // Reached only by the two write kinds; the read kinds return their list from inside
            // the switch.
            return null;
        } catch (Throwable thrown) {
            // rethrowUnchecked throws by itself, so this throw is never reached; it only satisfies
            // Java's rule that the method end in a return or a throw.
            throw rethrowUnchecked(thrown);
        }
    }

    // Passes checked exceptions through without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

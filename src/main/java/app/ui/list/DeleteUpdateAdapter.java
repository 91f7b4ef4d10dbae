/*
 * Binds one CategoryItem, KeywordItem or RecordItem to a prepared delete or full-row update, with
 * kind picking both the SQL from createSql and the matching branch in bind. Kinds 0, 2 and 4
 * delete by id from the category, keyword and record tables; kinds 1 and 3 update a category or
 * keyword row, and every other kind updates a record row. The slots filled in bind must line up
 * one for one with the placeholders in the SQL that createSql returns for the same kind, so a
 * column added to one needs the same change in the other.
 */
package app.ui.list;

import adapter.StatementAdapter;
import converters.DateConverter;
import db.DbStatement;
import app.ledger.item.CategoryItem;
import app.ledger.item.KeywordItem;
import app.ledger.item.RecordItem;

public final class DeleteUpdateAdapter extends StatementAdapter {
    /**
     * Set at construction and selects both the statement text and the binding path; values outside
     * 0 to 4 all take the record-update path.
     */
    public final int kind;

    public DeleteUpdateAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final void bind(DbStatement statement, Object value) {
        // Holds the synced flag as an integer: it starts at 1 and drops to 0 only for an unsynced
        // item, so the sync column stores 1 or 0.
        int i = 1;
        int i2;
        Long timestamp;
        switch (this.kind) {
            case 0:
                // The id is the only placeholder of the delete; the cast throws ClassCastException
                // if value is not a CategoryItem.
                statement.bindLong((long) ((CategoryItem) value).id, 1);
                return;
            case 1:
                CategoryItem categoryItem = (CategoryItem) value;
                // The id is kept so it can be bound twice: slot 1 rewrites the id column to its
                // own value and slot 8 fills the WHERE clause, so the row keeps its key.
                i2 = categoryItem.id;
                statement.bindLong((long) i2, 1);
                String str = categoryItem.name;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(str, 2);
                }
                str = categoryItem.description;
                if (str == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(str, 3);
                }
                statement.bindLong((long) categoryItem.iconId, 4);
                statement.bindLong((long) categoryItem.type, 5);
                if (!categoryItem.synced) {
                    i = 0;
                }
                statement.bindLong((long) i, 6);
                // When the converter gives null, the column is stored as SQL NULL rather than a
                // number.
                timestamp = DateConverter.toTimestamp(categoryItem.createDate);
                if (timestamp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(timestamp.longValue(), 7);
                }
                statement.bindLong((long) i2, 8);
                return;
            case 2:
                statement.bindLong((long) ((KeywordItem) value).id, 1);
                return;
            case 3:
                KeywordItem keywordItem = (KeywordItem) value;
                i2 = keywordItem.id;
                statement.bindLong((long) i2, 1);
                statement.bindLong((long) keywordItem.categoryId, 2);
                statement.bindLong((long) keywordItem.type, 3);
                String str2 = keywordItem.name;
                if (str2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(str2, 4);
                }
                statement.bindLong(keywordItem.count, 5);
                if (!keywordItem.synced) {
                    i = 0;
                }
                statement.bindLong((long) i, 6);
                timestamp = DateConverter.toTimestamp(keywordItem.createDate);
                if (timestamp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(timestamp.longValue(), 7);
                }
                statement.bindLong((long) i2, 8);
                return;
            case 4:
                statement.bindLong((long) ((RecordItem) value).id, 1);
                return;
            default:
                RecordItem recordItem = (RecordItem) value;
                i2 = recordItem.id;
                statement.bindLong((long) i2, 1);
                statement.bindLong((long) recordItem.categoryId, 2);
                String str3 = recordItem.name;
                if (str3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(str3, 3);
                }
                statement.bindDouble(recordItem.value, 4);
                statement.bindLong((long) recordItem.type, 5);
                if (!recordItem.synced) {
                    i = 0;
                }
                statement.bindLong((long) i, 6);
                timestamp = DateConverter.toTimestamp(recordItem.createDate);
                if (timestamp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(timestamp.longValue(), 7);
                }
                statement.bindLong((long) i2, 8);
                return;
        }
    }

    @Override
    public final String createSql() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `CategoryItem` WHERE `id` = ?";
            case 1:
                // OR ABORT makes a constraint failure, such as setting id to a value another row
                // already holds, end this statement with an error and undo its changes.
                return "UPDATE OR ABORT `CategoryItem` SET `id` = ?,`name` = ?,`desc` = ?,`icon` = ?,`type` = ?,`isSync` = ?,`createDate` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `KeywordItem` WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `KeywordItem` SET `id` = ?,`catId` = ?,`type` = ?,`name` = ?,`count` = ?,`isSync` = ?,`createDate` = ? WHERE `id` = ?";
            case 4:
                return "DELETE FROM `RecordItem` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `RecordItem` SET `id` = ?,`catId` = ?,`name` = ?,`value` = ?,`type` = ?,`isSync` = ?,`createDate` = ? WHERE `id` = ?";
        }
    }
}

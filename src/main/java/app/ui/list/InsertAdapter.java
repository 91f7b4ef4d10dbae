/*
 * Binds one CategoryItem, KeywordItem or RecordItem to a seven-column insert, with kind 0 for
 * categories, 1 for keywords and any other kind for records. bind and createSql switch on the same
 * kind, so each slot bound in bind must match the column order listed in the SQL for that kind.
 * Unlike the update statements there is no WHERE slot, so the id is bound once, in slot 1.
 */
package app.ui.list;

import adapter.StatementAdapter;
import converters.DateConverter;
import db.DbStatement;
import app.ledger.item.CategoryItem;
import app.ledger.item.KeywordItem;
import app.ledger.item.RecordItem;

public final class InsertAdapter extends StatementAdapter {
    /**
     * Set once in the constructor; any value other than 0 or 1 selects the record insert.
     */
    public final int kind;

    public InsertAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final void bind(DbStatement statement, Object value) {
        // Encodes synced as 1, lowered to 0 when the item is not synced.
        int i = 1;
        Long timestamp;
        switch (this.kind) {
            case 0:
                CategoryItem categoryItem = (CategoryItem) value;
                // Slots are numbered from 1, and bindLong takes the value first and the slot
                // second.
                statement.bindLong((long) categoryItem.id, 1);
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
                // Every branch returns after binding slot 7, the last placeholder, so no case
                // falls through to the next.
                timestamp = DateConverter.toTimestamp(categoryItem.createDate);
                if (timestamp == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindLong(timestamp.longValue(), 7);
                    return;
                }
            case 1:
                KeywordItem keywordItem = (KeywordItem) value;
                statement.bindLong((long) keywordItem.id, 1);
                statement.bindLong((long) keywordItem.categoryId, 2);
                statement.bindLong((long) keywordItem.type, 3);
                String str2 = keywordItem.name;
                if (str2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(str2, 4);
                }
                // count is already a long, so unlike the other numbers it needs no widening cast.
                statement.bindLong(keywordItem.count, 5);
                if (!keywordItem.synced) {
                    i = 0;
                }
                statement.bindLong((long) i, 6);
                timestamp = DateConverter.toTimestamp(keywordItem.createDate);
                if (timestamp == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindLong(timestamp.longValue(), 7);
                    return;
                }
            default:
                RecordItem recordItem = (RecordItem) value;
                statement.bindLong((long) recordItem.id, 1);
                statement.bindLong((long) recordItem.categoryId, 2);
                String str3 = recordItem.name;
                if (str3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(str3, 3);
                }
                // value is the only column bound as a floating-point number.
                statement.bindDouble(recordItem.value, 4);
                statement.bindLong((long) recordItem.type, 5);
                if (!recordItem.synced) {
                    i = 0;
                }
                statement.bindLong((long) i, 6);
                timestamp = DateConverter.toTimestamp(recordItem.createDate);
                if (timestamp == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindLong(timestamp.longValue(), 7);
                    return;
                }
        }
    }

    @Override
    public final String createSql() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL, so an item built with id 0 is
                // inserted with a NULL id while any other id is stored as given; OR ABORT ends the
                // statement with an error on a constraint failure such as a duplicate id.
                return "INSERT OR ABORT INTO `CategoryItem` (`id`,`name`,`desc`,`icon`,`type`,`isSync`,`createDate`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `KeywordItem` (`id`,`catId`,`type`,`name`,`count`,`isSync`,`createDate`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `RecordItem` (`id`,`catId`,`name`,`value`,`type`,`isSync`,`createDate`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }
}

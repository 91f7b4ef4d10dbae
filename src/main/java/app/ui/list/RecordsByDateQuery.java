/*
 * Loads the records of one type whose createDate falls between two dates, reading every column of
 * each matching row into a new RecordItem. The dates are bound as timestamps and the rows are read
 * in one pass. The statement is closed in every case, including when reading throws.
 */
package app.ui.list;

import java.util.ArrayList;
import java.util.Date;

import app.ledger.item.RecordItem;
import compat.DateConverters;
import dbcolumns.ColumnLookup;
import functional.DbAction;
import sqlbridge.SqlConnection;
import sqlbridge.SqlStatement;

public final class RecordsByDateQuery implements DbAction {

    public final Date from;
    public final Date to;
    public final int type;

    public RecordsByDateQuery(Date from, Date to, int type) {

        this.from = from;
        this.to = to;
        this.type = type;
    }

    @Override
    public Object accept(Object instance) {

        SqlConnection database = (SqlConnection) instance;

        // BETWEEN includes both ends: with from at 100 and to at 200, rows stamped 100, 150 and
        // 200 match. If from is after to, nothing matches.
        final String _sql = "SELECT * FROM RecordItem WHERE (createDate BETWEEN ? AND ?) AND type==?";
        final SqlStatement statement;
        statement = database.prepare(_sql);

        final SqlStatement cursor = statement;

        try {
            final Date date = from;
            final Long _tmp_1;

            _tmp_1 = DateConverters.dateToTimestamp(date);

            // A date that converts to null is bound as SQL NULL, and a BETWEEN against NULL is
            // never true, so the query then returns an empty list.
            if (_tmp_1 == null) {
                statement.bindNull(1);
            } else {
                // bindLong takes the value first and the parameter position second.
                statement.bindLong(_tmp_1, 1);
            }
            final Date date_1 = to;
            final Long _tmp_2;

            _tmp_2 = DateConverters.dateToTimestamp(date_1);

            if (_tmp_2 == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(_tmp_2, 2);
            }
            statement.bindLong(type, 3);

            // Column positions are looked up once by name, so the loop does not depend on the
            // order of columns in SELECT *.
            final int _cursorIndexOfId = ColumnLookup.indexOf(cursor, "id");
            final int _cursorIndexOfCatId = ColumnLookup.indexOf(cursor, "catId");
            final int _cursorIndexOfName = ColumnLookup.indexOf(cursor, "name");
            final int _cursorIndexOfValue = ColumnLookup.indexOf(cursor, "value");
            final int _cursorIndexOfType = ColumnLookup.indexOf(cursor, "type");
            final int _cursorIndexOfIsSync = ColumnLookup.indexOf(cursor, "isSync");
            final int _cursorIndexOfCreateDate = ColumnLookup.indexOf(cursor, "createDate");
            final ArrayList<RecordItem> _result = new ArrayList<RecordItem>();
            while (cursor.step()) {
                final RecordItem _item;
                final int _tmpId;
                _tmpId = (int) (cursor.getLong(_cursorIndexOfId));
                final int _tmpCatId;
                _tmpCatId = (int) (cursor.getLong(_cursorIndexOfCatId));
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getText(_cursorIndexOfName);
                }
                final float _tmpValue;
                // value is stored as REAL and narrowed to float here, so very precise amounts lose
                // digits.
                _tmpValue = (float) (cursor.getDouble(_cursorIndexOfValue));
                final int _tmpType;
                _tmpType = (int) (cursor.getLong(_cursorIndexOfType));
                final boolean _tmpIsSync;
                final int _tmp_3;
                _tmp_3 = (int) (cursor.getLong(_cursorIndexOfIsSync));
                // Any nonzero stored value reads as true; 0 reads as false.
                _tmpIsSync = _tmp_3 != 0;
                final Date _tmpCreateDate;
                final Long _tmp_4;
                // A missing createDate stays null rather than being read as 0.
                if (cursor.isNull(_cursorIndexOfCreateDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getLong(_cursorIndexOfCreateDate);
                }

                _tmpCreateDate = DateConverters.fromTimestamp(_tmp_4);

                _item = new RecordItem(_tmpId, _tmpCatId, _tmpName, _tmpValue, _tmpType, _tmpIsSync, _tmpCreateDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
}

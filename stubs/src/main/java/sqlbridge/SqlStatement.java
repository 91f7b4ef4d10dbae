// Stand-in for androidx.sqlite's SQLiteStatement, on android.database.sqlite: binds take (value, index) as the app calls them.
package sqlbridge;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * A SELECT or PRAGMA runs on the first step or column lookup and step moves to the next row. Any
 * other statement runs once per step, which then returns false. Binds are 1-based, columns 0-based.
 */
public class SqlStatement {
    private final SQLiteDatabase database;
    private final String sql;
    private final int statementType;
    private final boolean insert;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;
    private SQLiteStatement statement;
    private long lastInsertRowId = -1;

    public SqlStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
        this.statementType = DatabaseUtils.getSqlStatementType(sql);
        this.insert = sql.trim().regionMatches(true, 0, "INSERT", 0, 6);
    }

    public void bindLong(long value, int index) {
        bind(index, value);
    }

    public void bindDouble(double value, int index) {
        bind(index, value);
    }

    public void bindText(String value, int index) {
        bind(index, value);
    }

    public void bindNull(int index) {
        bind(index, null);
    }

    public boolean step() {
        if (isQuery()) {
            return openCursor().moveToNext();
        }
        if (statement == null) {
            statement = database.compileStatement(sql);
        }
        bindAll(statement);
        if (insert) {
            lastInsertRowId = statement.executeInsert();
        } else {
            statement.executeUpdateDelete();
        }
        return false;
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public double getDouble(int column) {
        return cursor.getDouble(column);
    }

    public String getText(int column) {
        return cursor.getString(column);
    }

    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    public int columnIndex(String name) {
        return openCursor().getColumnIndexOrThrow(name);
    }

    /** The row id of the last INSERT this statement ran, or -1. */
    public long lastInsertRowId() {
        return lastInsertRowId;
    }

    /** Makes the statement ready to run again; the binds stay. */
    public void reset() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

    public void close() {
        reset();
        if (statement != null) {
            statement.close();
            statement = null;
        }
    }

    private boolean isQuery() {
        return statementType == DatabaseUtils.STATEMENT_SELECT || statementType == DatabaseUtils.STATEMENT_PRAGMA;
    }

    private void bind(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    private Cursor openCursor() {
        if (cursor == null) {
            // The factory binds the typed values, which rawQuery's String[] cannot (NULL, numbers).
            cursor = database.rawQueryWithFactory((db, driver, editTable, query) -> {
                bindAll(query);
                return new SQLiteCursor(driver, editTable, query);
            }, sql, null, null);
        }
        return cursor;
    }

    private void bindAll(SQLiteProgram program) {
        program.clearBindings();
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Long) {
                program.bindLong(i + 1, (Long) value);
            } else if (value instanceof Double) {
                program.bindDouble(i + 1, (Double) value);
            } else {
                program.bindString(i + 1, (String) value);
            }
        }
    }
}

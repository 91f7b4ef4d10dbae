// Stand-in for Room's SQLiteStatementUtil.getColumnIndexOrThrow under a second name.
package dbcolumns;

import sqlbridge.SqlStatement;

public final class ColumnLookup {
    private ColumnLookup() {
    }

    public static int indexOf(SqlStatement statement, String name) {
        return statement.columnIndex(name);
    }
}

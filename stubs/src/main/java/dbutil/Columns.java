// Stand-in for Room's SQLiteStatementUtil.getColumnIndexOrThrow.
package dbutil;

import db.DbStatement;

public final class Columns {
    private Columns() {
    }

    public static int indexOf(DbStatement statement, String name) {
        return statement.columnIndex(name);
    }
}

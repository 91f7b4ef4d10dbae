// Stand-in for Room's SQLite helpers used by the open helper: execSQL, and dropFtsSyncTriggers (no FTS tables here).
package dbhelpers;

import sqlbridge.SqlConnection;

public final class DbUtil {
    private DbUtil() {
    }

    public static void execSql(SqlConnection connection, String sql) {
        connection.execSql(sql);
    }

    /** Room drops the FTS sync triggers here; these tables have none, so there is nothing to do. */
    public static void prepareForValidation(SqlConnection connection) {
    }
}

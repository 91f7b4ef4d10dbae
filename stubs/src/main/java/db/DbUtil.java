// Stand-in for Room's DBUtil.performBlocking(db, readOnly, inTransaction, block); the other DbUtil names hand on to it.
package db;

import android.database.sqlite.SQLiteDatabase;

import callback.Mapper;
import functional.DbAction;
import r0.v_2;

public class DbUtil {
    /**
     * Runs block with the database's connection on the calling thread and returns its result.
     * With inTransaction the block runs in one transaction that is committed when it returns.
     */
    public static Object runQuery(Object database, boolean readOnly, boolean inTransaction, Object block) {
        // In this stub, readOnly is ignored and every block gets the same connection. Room instead
        // uses readOnly to choose between a read-only and a writing connection.
        DbConnection connection = ((v_2) database).getConnection();
        if (!inTransaction) {
            return run(block, connection);
        }
        SQLiteDatabase db = connection.database;
        db.beginTransaction();
        try {
            Object result = run(block, connection);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object performQuery(Object database, boolean readOnly, boolean inTransaction, Object block) {
        return runQuery(database, readOnly, inTransaction, block);
    }

    /** The name of a list action code for log lines: 4 deletes and 5 edits. */
    public static String actionByName(int action) {
        switch (action) {
            case 4:
                return "ACTION_DELETE";
            case 5:
                return "ACTION_EDIT";
            default:
                return String.valueOf(action);
        }
    }

    private static Object run(Object block, Object connection) {
        if (block instanceof Mapper) {
            return ((Mapper) block).apply(connection);
        }
        return ((DbAction) block).accept(connection);
    }
}

// Stand-in for Room's DBUtil.performBlocking under another name; db.DbUtil does the work.
package app.db;

public final class DbUtil extends db.DbUtil {
    public static Object performBlocking(Object database, boolean readOnly, boolean inTransaction, Object block) {
        return runQuery(database, readOnly, inTransaction, block);
    }
}

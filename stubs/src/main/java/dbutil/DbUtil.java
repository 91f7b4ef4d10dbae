// Stand-in for Room's DBUtil.performBlocking under another name; db.DbUtil does the work.
package dbutil;

public final class DbUtil {
    private DbUtil() {
    }

    public static Object query(Object database, boolean readOnly, boolean inTransaction, Object block) {
        return db.DbUtil.runQuery(database, readOnly, inTransaction, block);
    }
}

// Stand-in for Room's DBUtil.performBlocking under another name; db.DbUtil does the work.
package persistence;

public final class DbUtil {
    private DbUtil() {
    }

    public static Object performBlocking(Object database, boolean readOnly, boolean inTransaction, Object block) {
        return db.DbUtil.runQuery(database, readOnly, inTransaction, block);
    }
}

// Stand-in for Room's DBUtil.performBlocking under its obfuscated name; db.DbUtil does the work.
package h4;

public final class h {
    private h() {
    }

    public static Object y(Object database, boolean readOnly, boolean inTransaction, Object block) {
        return db.DbUtil.runQuery(database, readOnly, inTransaction, block);
    }
}

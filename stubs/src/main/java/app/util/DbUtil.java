// Stand-in for the list action-name helper for log lines under another name; db.DbUtil does the work.
package app.util;

public final class DbUtil {
    private DbUtil() {
    }

    public static String actionName(int action) {
        return db.DbUtil.actionByName(action);
    }
}

/*
 * Sets catId on every KeywordItem row whose name matches keyword, in one UPDATE on the given
 * connection.
 */
package app.ui.list;

import callback.Mapper;
import db.DbConnection;
import db.DbStatement;

/**
 * Points every stored keyword with this name at categoryId, the category just chosen for it, before
 * its count is raised. The name is matched with LIKE, as SearchQuery finds it afterwards.
 */
public final class KeywordWriteAction implements Mapper {
    public final String keyword;
    public final int categoryId;

    public KeywordWriteAction(String keyword, int categoryId) {
        this.keyword = keyword;
        this.categoryId = categoryId;
    }

    @Override
    public Object apply(Object connection) {
        DbStatement statement = ((DbConnection) connection).prepare("UPDATE KeywordItem SET catId = ? WHERE name LIKE ?");
        try {
            // Each bind takes the value first and the 1-based parameter index second, so
            // categoryId fills the first ? and keyword the second.
            statement.bindLong(this.categoryId, 1);
            // Under LIKE, a % or _ in keyword acts as a wildcard.
            statement.bindText(this.keyword, 2);
            statement.step();
        } finally {
            // Closed in finally, so a failing step still releases the statement before its
            // exception goes on.
            statement.close();
        }
        return null;
    }
}

// Stand-in for Room's EntityInsertAdapter / EntityDeleteOrUpdateAdapter: runs the subclass's SQL once per item.
package adapter;

import db.DbConnection;
import db.DbStatement;

public abstract class StatementAdapter {
    public abstract void bind(DbStatement statement, Object item);

    public abstract String createSql();

    /** Inserts every item and returns the row ids, in order. */
    public final long[] insertAll(DbConnection connection, Object[] items) {
        // A null items array throws here, and null items reach bind; Room skips null entities and
        // gives them id -1.
        long[] rowIds = new long[items.length];
        DbStatement statement = connection.prepare(createSql());
        try {
            for (int i = 0; i < items.length; i++) {
                bind(statement, items[i]);
                statement.step();
                statement.reset();
                rowIds[i] = statement.lastInsertRowId();
            }
        } finally {
            statement.close();
        }
        return rowIds;
    }

    public final long insert(DbConnection connection, Object item) {
        return insertAll(connection, new Object[]{item})[0];
    }

    /** Deletes or updates every item. */
    public final void handleAll(DbConnection connection, Object[] items) {
        DbStatement statement = connection.prepare(createSql());
        try {
            for (Object item : items) {
                bind(statement, item);
                statement.step();
                statement.reset();
            }
        } finally {
            statement.close();
        }
    }

    public final void handle(DbConnection connection, Object item) {
        handleAll(connection, new Object[]{item});
    }
}

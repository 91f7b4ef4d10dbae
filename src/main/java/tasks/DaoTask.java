/*
 * A Mapper that, when applied to a database connection, picks the delete adapter of dao by kind
 * and hands it the connection and item. The type of dao must match kind, otherwise the cast throws
 * ClassCastException. Any kind other than 1 or 2, not only 4, is treated as a RecordDao. apply
 * always returns null.
 */
package tasks;

import adapter.StatementAdapter;
import app.ui.list.KeywordDao;
import app.ui.list.ObjectBundle;
import app.ui.list.RecordDao;
import callback.Mapper;
import db.DbConnection;

/**
 * Deletes one item by id through its DAO's delete adapter: kind 1 a category (ObjectBundle), kind 2
 * a keyword (KeywordDao), kind 4 a record (RecordDao).
 */
public final class DaoTask implements Mapper {
    public final Object dao;
    public final int kind;
    public final Object item;

    public DaoTask(Object dao, int kind, Object item) {
        this.dao = dao;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Object apply(Object connection) {
        Object adapter;
        switch (this.kind) {
            case 1:
                adapter = ((ObjectBundle) this.dao).deleteAdapter;
                break;
            case 2:
                adapter = ((KeywordDao) this.dao).deleteAdapter;
                break;
            default:
                adapter = ((RecordDao) this.dao).deleteAdapter;
                break;
        }
        ((StatementAdapter) adapter).handle((DbConnection) connection, this.item);
        return null;
    }
}

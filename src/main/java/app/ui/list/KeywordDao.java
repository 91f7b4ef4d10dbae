/*
 * Reads and writes KeywordItem rows by handing DbUtil.runQuery the database, two flags and a
 * Mapper that does the work on the connection it receives.
 */
package app.ui.list;

import app.db.DbUtil;
import app.ledger.item.KeywordItem;

import com.ralsatec.dailyexpensetracker.database.AppDatabase_Impl;

import java.util.List;

import callback.Mapper;
import db.DbConnection;

/**
 * The KeywordItem DAO. Every call runs on the calling thread; writes run in their own transaction.
 */
public final class KeywordDao {
    public final AppDatabase_Impl database;
    /**
     * database and db hold the same instance, both set from the constructor argument.
     */
    public final AppDatabase_Impl db;
    public final InsertAdapter insertAdapter = new InsertAdapter(1);
    public final DeleteUpdateAdapter deleteAdapter = new DeleteUpdateAdapter(2);
    public final DeleteUpdateAdapter updateAdapter = new DeleteUpdateAdapter(3);

    public KeywordDao(AppDatabase_Impl database) {
        this.database = database;
        this.db = database;
    }

    public void insert(KeywordItem item) {
        // The Mapper returns the insert adapter's result, which insert then drops.
        DbUtil.runQuery(database, false, true, (Mapper) connection -> insertAdapter.insert((DbConnection) connection, item));
    }

    public void update(KeywordItem item) {
        DbUtil.runQuery(database, false, true, (Mapper) connection -> {
            // handle's outcome is not needed, so the Mapper returns null.
            updateAdapter.handle((DbConnection) connection, item);
            return null;
        });
    }

    /** The keywords of one type (1 income, 2 expense). */
    public List<KeywordItem> getByType(int type) {
        // Kind 2 makes ItemListQuery read keywords of the given type; the cast relies on runQuery
        // returning that query's list.
        return (List<KeywordItem>) DbUtil.runQuery(database, true, false, new ItemListQuery(type, 2));
    }

    public List<KeywordItem> findByType(int type) {
        // Same result as getByType.
        return getByType(type);
    }
}

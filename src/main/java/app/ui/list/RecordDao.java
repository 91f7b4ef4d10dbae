/*
 * Reads records through DbUtil.runQuery on database; its fields are public and filled from
 * outside, so database must be set before a query runs.
 */
package app.ui.list;

import app.db.DbUtil;
import app.ledger.item.RecordItem;

import com.ralsatec.dailyexpensetracker.database.AppDatabase_Impl;

import java.util.Date;
import java.util.List;

/**
 * The RecordItem DAO. AppDatabase_Impl builds it as a CategoryDao and sets the database and the
 * record insert, delete and update adapters.
 */
public class RecordDao {
    public AppDatabase_Impl database;
    public AppDatabase_Impl db;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;

    /**
     * Income and then expense records whose createDate lies between from and to, both ends
     * included.
     */
    public List<RecordItem> getRecordsBetween(Date from, Date to) {
        // One query per type, 1 then 2, so income rows come first; the expense list is appended to
        // the income list, which must therefore be mutable.
        List<RecordItem> records = (List<RecordItem>) DbUtil.runQuery(database, true, false, new RecordsByDateQuery(from, to, 1));
        records.addAll((List<RecordItem>) DbUtil.runQuery(database, true, false, new RecordsByDateQuery(from, to, 2)));
        return records;
    }
}

/*
 * Runs a write of several records on a database connection, choosing insert or the update adapter
 * by actionType.
 */
package app.ui.list;

import app.ledger.item.RecordItem;
import db.DbConnection;
import functional.DbAction;

public final class RecordWriteAction implements DbAction {

    public final RecordItem[] records;
    public final int actionType;
    public final RecordDao owner;

    public RecordWriteAction(RecordDao owner, RecordItem[] records, int actionType) {

        this.actionType = actionType;
        this.owner = owner;
        this.records = records;
    }

    @Override
    public Object accept(Object instance) {

        // Only 0 inserts; any other value, including unknown ones, goes to handleAll.
        switch (actionType) {
            case 0:
                // The loop below relies on insertAll returning one row id per record, in the same
                // order as the array.
                long[] rowIds = ((InsertAdapter) owner.insertAdapter).insertAll((DbConnection)instance, records);
                // A new record takes its generated id, so a later edit or delete finds its row.
                for (int i = 0; i < records.length; i++) {
                    records[i].id = (int) rowIds[i];
                }
                break;

            default:
                ((DeleteUpdateAdapter) owner.updateAdapter).handleAll((DbConnection)instance, records);
                break;
        }
        // Returns null in both branches. After an insert, the new ids are visible only in the
        // records array passed in.
        return null;
    }
}

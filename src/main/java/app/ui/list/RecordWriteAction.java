package app.ui.list;

import app.ledger.item.RecordItem;
import functional.DbAction;
import sqlbridge.SqlConnection;

/**
 * Writes a batch of records through the owner's insert or update adapter, on the connection passed
 * to accept.
 */
public final class RecordWriteAction implements DbAction {

    public final RecordItem[] records;
    public final int actionType;
    public final CategoryDao owner;

    public RecordWriteAction(CategoryDao owner, RecordItem[] records, int actionType) {

        this.actionType = actionType;
        this.owner = owner;
        this.records = records;
    }

    @Override
    public Object accept(Object instance) {

        // Only 0 inserts; every other actionType, unknown ones included, updates.
        switch (actionType) {
            case 0:
                ((RecordInsertAdapter) owner.insertAdapter).insertAll((SqlConnection)instance, records);
                break;

            default:
                ((RecordUpdateAdapter) owner.updateAdapter).updateAll((SqlConnection)instance, records);
                break;
        }
        // Always returns null.
        return null;
    }
}

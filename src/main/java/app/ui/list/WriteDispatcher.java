package app.ui.list;

import callback.Mapper;
import db.DbConnection;
import app.ledger.item.CategoryItem;

/**
 * Runs one batch write on a DbConnection. Kind 0 inserts all items through insertAdapter, and any
 * other kind passes them to updateAdapter. Always returns null.
 */
public final class WriteDispatcher implements Mapper {
    public final int kind;
    public final ObjectBundle labCall;
    public final CategoryItem[] items;

    public WriteDispatcher(ObjectBundle objectBundle, CategoryItem[] categoryItemArr, int i) {
        this.kind = i;
        this.labCall = objectBundle;
        this.items = categoryItemArr;
    }

    @Override
    public final Object apply(Object x0) {
        int kind = this.kind;
        DbConnection connection = (DbConnection) x0;
        switch (kind) {
            case 0:
                ((InsertAdapter) this.labCall.insertAdapter).insertAll(connection, this.items);
                break;
            default:
                ((DeleteUpdateAdapter) this.labCall.updateAdapter).handleAll(connection, this.items);
                break;
        }
        return null;
    }
}

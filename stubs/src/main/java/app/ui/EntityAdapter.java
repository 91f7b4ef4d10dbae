// Stand-in for a Room insertion adapter bound to the WorkManager database.
package app.ui;

import androidx.work.impl.WorkDatabase_Impl;

public class EntityAdapter {
    public final WorkDatabase_Impl database;
    public final int kind;

    public EntityAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}

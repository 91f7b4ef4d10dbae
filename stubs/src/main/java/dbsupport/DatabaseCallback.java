// Stand-in for Room's RoomDatabase.Callback.
package dbsupport;

import sqlitesupport.SqlDatabase;

public abstract class DatabaseCallback {
    /** Called once, when the database file is first created, inside the creating transaction. */
    public void onCreate(SqlDatabase database) {
    }
}

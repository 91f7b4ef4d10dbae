// Stand-in for androidx.sqlite's SQLiteStatement under its second name; sqlbridge.SqlStatement does the work.
package db;

import android.database.sqlite.SQLiteDatabase;

import sqlbridge.SqlStatement;

public class DbStatement extends SqlStatement {
    public DbStatement(SQLiteDatabase database, String sql) {
        super(database, sql);
    }
}

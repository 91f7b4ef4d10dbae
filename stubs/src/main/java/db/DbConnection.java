// Stand-in for androidx.sqlite's SQLiteConnection under its second name: the connection that DbUtil hands to every block.
package db;

import android.database.sqlite.SQLiteDatabase;

import sqlbridge.SqlConnection;

public class DbConnection extends SqlConnection {
    public DbConnection(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public DbStatement prepare(String sql) {
        return new DbStatement(database, sql);
    }
}

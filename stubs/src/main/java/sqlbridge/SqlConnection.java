// Stand-in for androidx.sqlite's SQLiteConnection: one open android.database.sqlite.SQLiteDatabase.
package sqlbridge;

import android.database.sqlite.SQLiteDatabase;

import sqlitesupport.SqlDatabase;

public class SqlConnection implements SqlDatabase {
    public final SQLiteDatabase database;

    public SqlConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public SqlStatement prepare(String sql) {
        return new SqlStatement(database, sql);
    }

    public void execSql(String sql) {
        database.execSQL(sql);
    }
}

// Stand-in for androidx.sqlite's SupportSQLiteDatabase as the create callback receives it: the connection classes implement it.
package sqlitesupport;

public interface SqlDatabase {
}

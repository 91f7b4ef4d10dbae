package app.ui.list;

import android.util.Log;

import com.ralsatec.dailyexpensetracker.database.AppDatabase;

import dbsupport.DatabaseCallback;
import sqlitesupport.SqlDatabase;
import tasks.InitDatabaseTask;

/**
 * onCreate runs only when the database is first created.
 */
public final class AppDatabaseCallback extends DatabaseCallback
{

    public AppDatabaseCallback()
    {
        super();
    }

    // Runs when the database is created
    @Override
    public void onCreate(SqlDatabase instance)
    {
        super.onCreate(instance);

        Log.d("CKH_AppDatabase", "onCreate init database");
        // The default rows are written here, in the transaction that creates the database.
        new InitDatabaseTask(AppDatabase.instance).execute();
    }
}

// Stand-in for Room's RoomDatabase, backed by android.database.sqlite.SQLiteOpenHelper.
package r0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import androidx.emoji2.text.g_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import db.DbConnection;
import dbsupport.DatabaseCallback;
import sqlbridge.SqlConnection;
import validation.SchemaCheckResult;

/**
 * The file is opened on the first getConnection. A new file gets the tables from the open
 * delegate, then its onCreate, then the callbacks' onCreate, all in the creating transaction. A
 * version change with no migration rebuilds the tables when the builder allows it. Every open
 * checks the schema against the delegate's and then calls its onOpen.
 */
public abstract class v_2 implements roomdb.RoomDatabaseHandle, app.room.RoomDatabaseHandle, storage.BaseDatabase {
    public Context context;
    public i_2 invalidationTracker;
    private List<DatabaseCallback> callbacks;
    private boolean requireMigration;
    private boolean allowDestructiveMigrationOnDowngrade;
    private boolean allowMainThreadQueries;
    private g_2 openDelegate;
    private SQLiteOpenHelper openHelper;
    private volatile DbConnection connection;

    /** createOpenDelegate */
    public abstract g_2 e();

    /** createInvalidationTracker */
    public abstract i_2 d();

    /** getAutoMigrations */
    public abstract List h(LinkedHashMap autoMigrationSpecs);

    /** getRequiredAutoMigrationSpecs */
    public abstract Set l();

    /** getRequiredTypeConverters */
    public abstract Map m();

    final void init(s_2 builder) {
        context = builder.context;
        callbacks = builder.d;
        requireMigration = builder.p;
        allowDestructiveMigrationOnDowngrade = builder.q;
        allowMainThreadQueries = builder.i;
        // Room's init fetches and checks the auto-migrations, their required specs and the
        // required type converters. This stub never calls h, l or m.
        openDelegate = e();
        invalidationTracker = d();
        // No journal mode is chosen for this helper, while Room by default turns on write-ahead
        // logging on most devices.
        openHelper = new SQLiteOpenHelper(context, builder.name, null, openDelegate.version) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                connection = new DbConnection(db);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                openDelegate.a(connection);
                openDelegate.r(connection);
                for (DatabaseCallback callback : callbacks) {
                    callback.onCreate(connection);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(oldVersion, newVersion, !requireMigration);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(oldVersion, newVersion, !requireMigration || allowDestructiveMigrationOnDowngrade);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                SchemaCheckResult result = openDelegate.v(connection);
                if (!result.isValid) {
                    throw new IllegalStateException("The database schema does not match the entities: " + result.expectedFoundMsg);
                }
                openDelegate.s(connection);
            }
        };
    }

    // No migrations exist, so a version change either rebuilds the tables or is an error.
    private void migrate(int oldVersion, int newVersion, boolean destructive) {
        if (!destructive) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
        openDelegate.c(connection);
        openDelegate.a(connection);
    }

    /** Room starts its invalidation tracker here; nothing observes these tables. */
    public void onDatabaseOpened(SqlConnection connection) {
    }

    /** The one connection, opening (and on first use creating) the database file. */
    public DbConnection getConnection() {
        if (!allowMainThreadQueries && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        synchronized (this) {
            DbConnection current = connection;
            if (current == null || !current.database.isOpen()) {
                openHelper.getWritableDatabase();
            }
            return connection;
        }
    }
}

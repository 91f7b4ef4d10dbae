// Stand-in for Room's RoomDatabase.Builder.
package r0;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dbsupport.DatabaseCallback;

public final class s_2 {
    public final Context context;
    public final Class<? extends v_2> klass;
    public final String name;
    /** callbacks */
    public final List<DatabaseCallback> d = new ArrayList<>();
    /** requireMigration: with no migrations written, false means a version change rebuilds the tables. */
    public boolean p = true;
    /** allowDestructiveMigrationOnDowngrade */
    public boolean q;
    /** allowMainThreadQueries */
    public boolean i;

    s_2(Context context, Class<? extends v_2> klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    /** build: creates the generated subclass (klass name + "_Impl") and hands it this builder. */
    public Object b() {
        try {
            v_2 database = (v_2) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
            database.init(this);
            return database;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + klass.getName() + "_Impl", e);
        }
    }
}

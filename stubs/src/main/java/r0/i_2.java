// Stand-in for Room's InvalidationTracker: nothing observes these tables, so it only keeps what it is given.
package r0;

import java.util.Map;
import java.util.Set;

public final class i_2 {
    public final v_2 database;
    public final String[] tableNames;

    /**
     * shadowTablesMap and viewTables are dropped here, while Room's tracker keeps both.
     */
    public i_2(v_2 database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }
}

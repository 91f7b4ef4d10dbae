// Stand-in for Room's TableInfo as the app builds it from ColumnSchemas; androidx.room.util.TableInfo does the work.
package schema;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TableSchema {
    public final TableInfo info;

    public TableSchema(String name, Map columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> roomColumns = new HashMap<>();
        for (Object entry : columns.entrySet()) {
            Map.Entry column = (Map.Entry) entry;
            roomColumns.put((String) column.getKey(), ((ColumnSchema) column.getValue()).column);
        }
        this.info = new TableInfo(name, roomColumns, foreignKeys, indices);
    }

    public TableSchema(TableInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableSchema && info.equals(((TableSchema) other).info);
    }

    @Override
    public String toString() {
        return info.toString();
    }
}

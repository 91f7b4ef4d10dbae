// Stand-in for Room's TableInfo.read: the table as the database has it, from PRAGMA table_info.
package schemaio;

import java.util.HashMap;
import java.util.HashSet;

import schema.ColumnSchema;
import schema.TableSchema;
import sqlbridge.SqlConnection;
import sqlbridge.SqlStatement;

public final class SchemaReader {
    /** Room's TableInfo.CREATED_FROM_DATABASE. */
    private static final int CREATED_FROM_DATABASE = 2;

    private SchemaReader() {
    }

    public static TableSchema readTable(SqlConnection connection, String tableName) {
        HashMap<String, ColumnSchema> columns = new HashMap<>();
        SqlStatement statement = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        try {
            int nameIndex = statement.columnIndex("name");
            int typeIndex = statement.columnIndex("type");
            int notNullIndex = statement.columnIndex("notnull");
            int defaultIndex = statement.columnIndex("dflt_value");
            int pkIndex = statement.columnIndex("pk");
            while (statement.step()) {
                String name = statement.getText(nameIndex);
                String defaultValue = statement.isNull(defaultIndex) ? null : statement.getText(defaultIndex);
                columns.put(name, new ColumnSchema((int) statement.getLong(pkIndex), CREATED_FROM_DATABASE, name,
                        statement.getText(typeIndex), defaultValue, statement.getLong(notNullIndex) != 0));
            }
        } finally {
            statement.close();
        }
        // The tables have no foreign keys and no indices, and only table_info is read.
        return new TableSchema(tableName, columns, new HashSet<>(), new HashSet<>());
    }
}

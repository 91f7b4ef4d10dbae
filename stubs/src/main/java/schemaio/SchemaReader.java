// Stand-in for Room's TableInfo.read on the app's connection; androidx.room.util.TableInfo.read does the work.
package schemaio;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import schema.TableSchema;
import sqlbridge.SqlConnection;

public final class SchemaReader {
    private SchemaReader() {
    }

    public static TableSchema readTable(SqlConnection connection, String tableName) {
        return new TableSchema(TableInfo.read(new FrameworkSQLiteDatabase(connection.database), tableName));
    }
}

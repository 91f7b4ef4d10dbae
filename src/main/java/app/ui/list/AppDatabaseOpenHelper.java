/*
 * Describes the expense database to its base class: it creates and drops the RecordItem,
 * CategoryItem and KeywordItem tables, passes the open connection on to the owning database
 * object, and checks the tables found on disk against the expected column layout. The CREATE TABLE
 * statements in a and the column maps in v describe the same three tables, so a column change must
 * be made in both places or v reports a mismatch. No foreign keys or indices are declared, and v
 * expects none.
 */
package app.ui.list;

import androidx.emoji2.text.g_2;

import com.ralsatec.dailyexpensetracker.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

import dbhelpers.DbUtil;
import schema.ColumnSchema;
import schema.TableSchema;
import schemaio.SchemaReader;
import sqlbridge.SqlConnection;
import validation.SchemaCheckResult;

public final class AppDatabaseOpenHelper extends g_2 {
    /**
     * The database object that s hands the open connection to; it is set once in the constructor
     * and never replaced.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenHelper(AppDatabase_Impl database) {
        // The first hash string is the same value that a writes into room_master_table, so the two
        // must be changed together.
        super(2, "947815e239d378558261ab9b7e051942", "a718ef71d4360ec8f510eb88e44a9a4e");
        this.database = database;
    }

    @Override
    public final void a(SqlConnection connection) {
        // IF NOT EXISTS lets these statements run against a file that already has the tables
        // without failing. Each table has an AUTOINCREMENT integer id, NOT NULL numeric fields,
        // and nullable text and createDate columns.
        DbUtil.execSql(connection, "CREATE TABLE IF NOT EXISTS `RecordItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catId` INTEGER NOT NULL, `name` TEXT, `value` REAL NOT NULL, `type` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `createDate` INTEGER)");
        DbUtil.execSql(connection, "CREATE TABLE IF NOT EXISTS `CategoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `desc` TEXT, `icon` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `createDate` INTEGER)");
        DbUtil.execSql(connection, "CREATE TABLE IF NOT EXISTS `KeywordItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `count` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `createDate` INTEGER)");
        DbUtil.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running this again overwrites the
        // stored hash instead of adding a second row.
        DbUtil.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '947815e239d378558261ab9b7e051942')");
    }

    @Override
    public final void c(SqlConnection connection) {
        // Only the three data tables are dropped; room_master_table and its stored hash are left
        // in place.
        DbUtil.execSql(connection, "DROP TABLE IF EXISTS `RecordItem`");
        DbUtil.execSql(connection, "DROP TABLE IF EXISTS `CategoryItem`");
        DbUtil.execSql(connection, "DROP TABLE IF EXISTS `KeywordItem`");
    }

    @Override
    public final void r(SqlConnection connection) {
    }

    @Override
    public final void s(SqlConnection connection) {
        this.database.onDatabaseOpened(connection);
    }

    @Override
    public final void t(SqlConnection connection) {
    }

    @Override
    public final void u(SqlConnection connection) {
        DbUtil.prepareForValidation(connection);
    }

    @Override
    public final SchemaCheckResult v(SqlConnection connection) {
        // Expected RecordItem layout, keyed by column name. In each of the three maps the last
        // argument is true exactly for the columns that a declares NOT NULL, and only the id entry
        // has 1 as its first argument.
        HashMap recordColumns = new HashMap(7);
        recordColumns.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
        recordColumns.put("catId", new ColumnSchema(0, 1, "catId", "INTEGER", null, true));
        recordColumns.put("name", new ColumnSchema(0, 1, "name", "TEXT", null, false));
        recordColumns.put("value", new ColumnSchema(0, 1, "value", "REAL", null, true));      // float to real
        recordColumns.put("type", new ColumnSchema(0, 1, "type", "INTEGER", null, true));     // int to integer
        recordColumns.put("isSync", new ColumnSchema(0, 1, "isSync", "INTEGER", null, true));   // boolean to integer
        recordColumns.put("createDate", new ColumnSchema(0, 1, "createDate", "INTEGER", null, false)); // long to integer

        HashSet recordForeignKeys = new HashSet(0);
        HashSet recordIndices = new HashSet(0);
        TableSchema recordExpected = new TableSchema("RecordItem", recordColumns, recordForeignKeys, recordIndices);
        // Reads the table's actual layout through the connection. Because equals decides the
        // match, a column that differs in type or flag fails the check here.
        TableSchema recordFound = SchemaReader.readTable(connection, "RecordItem");

        if(!recordExpected.equals(recordFound)) {
            // Returns at the first mismatching table, so later tables are not checked. The message
            // carries both layouts so the difference can be read from the text.
            return new SchemaCheckResult(false, "RecordItem(com.ralsatec.dailyexpensetracker.database.entity.RecordItem).\n Expected:\n" + recordExpected + "\n Found:\n" + recordFound);
        }

        HashMap categoryColumns = new HashMap(7);
        categoryColumns.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
        categoryColumns.put("name", new ColumnSchema(0, 1, "name", "TEXT", null, false));
        categoryColumns.put("desc", new ColumnSchema(0, 1, "desc", "TEXT", null, false));

        categoryColumns.put("icon", new ColumnSchema(0, 1, "icon", "INTEGER", null, true));

        categoryColumns.put("type", new ColumnSchema(0, 1, "type", "INTEGER", null, true));

        categoryColumns.put("isSync", new ColumnSchema(0, 1, "isSync", "INTEGER", null, true));   // boolean to integer

        categoryColumns.put("createDate", new ColumnSchema(0, 1, "createDate", "INTEGER", null, false)); // long to integer

        HashSet categoryForeignKeys = new HashSet(0);
        HashSet categoryIndices = new HashSet(0);
        TableSchema categoryExpected = new TableSchema("CategoryItem", categoryColumns, categoryForeignKeys, categoryIndices);
        TableSchema categoryFound = SchemaReader.readTable(connection, "CategoryItem");

        if(!categoryExpected.equals(categoryFound)) {
            return new SchemaCheckResult(false, "CategoryItem(com.ralsatec.dailyexpensetracker.database.entity.CategoryItem).\n Expected:\n" + categoryExpected + '\n' + " Found:\n" + categoryFound);
        }

        HashMap keywordColumns = new HashMap(7);
        keywordColumns.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
        keywordColumns.put("catId", new ColumnSchema(0, 1, "catId", "INTEGER", null, true));
        keywordColumns.put("type", new ColumnSchema(0, 1, "type", "INTEGER", null, true));

        keywordColumns.put("name", new ColumnSchema(0, 1, "name", "TEXT", null, false));
        keywordColumns.put("count", new ColumnSchema(0, 1, "count", "INTEGER", null, true));

        keywordColumns.put("isSync", new ColumnSchema(0, 1, "isSync", "INTEGER", null, true));   // boolean to integer

        keywordColumns.put("createDate", new ColumnSchema(0, 1, "createDate", "INTEGER", null, false)); // long to integer

        HashSet keywordForeignKeys = new HashSet(0);
        HashSet keywordIndices = new HashSet(0);
        TableSchema keywordExpected = new TableSchema("KeywordItem", keywordColumns, keywordForeignKeys, keywordIndices);
        TableSchema keywordFound = SchemaReader.readTable(connection, "KeywordItem");

        if(!keywordExpected.equals(keywordFound)) {
            return new SchemaCheckResult(false, "KeywordItem(com.ralsatec.dailyexpensetracker.database.entity.KeywordItem).\n Expected:\n" + keywordExpected + '\n' + " Found:\n" + keywordFound);
        }

        // Reached only when all three tables matched; no message is attached.
        return new SchemaCheckResult(true, null);
    }
}

// Stand-in for Room's RoomOpenDelegate (the package is the renamer's, not emoji2's): the generated create / drop / open / validate hooks.
package androidx.emoji2.text;

import sqlbridge.SqlConnection;
import validation.SchemaCheckResult;

public abstract class g_2 {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public g_2(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /** createAllTables */
    public abstract void a(SqlConnection connection);

    /** dropAllTables */
    public abstract void c(SqlConnection connection);

    /** onCreate */
    public abstract void r(SqlConnection connection);

    /** onOpen */
    public abstract void s(SqlConnection connection);

    /** onPostMigrate */
    public abstract void t(SqlConnection connection);

    /** onPreMigrate */
    public abstract void u(SqlConnection connection);

    /** onValidateSchema */
    public abstract SchemaCheckResult v(SqlConnection connection);
}

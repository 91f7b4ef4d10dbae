// Stand-in for Room's DBUtil.performSuspending: runs the block on the Room database's readable or writable database.
package database

import androidx.room.RoomDatabase

/**
 * Runs the block at once on the calling thread with no transaction, unlike Room's suspending
 * version.
 */
fun performSuspending(db: RoomDatabase, readOnly: Boolean, block: (Any?) -> Any?): Any? {
    val helper = db.openHelper
    return block(if (readOnly) helper.readableDatabase else helper.writableDatabase)
}

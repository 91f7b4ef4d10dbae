package app.ui.list;

/**
 * The name AppDatabase_Impl gives the RecordItem DAO (see getCategoryDao); RecordDao does the
 * work.
 */
public final class CategoryDao extends RecordDao {
}

/*
 * Packs a category id and a kind into a Mapper; each apply builds a fresh ItemListQuery from those
 * two values, runs it on the given connection and returns its result.
 */
package app.ui.list;

import callback.Mapper;

/**
 * A write keyed by a category id: kind 3 deletes its keywords, kind 4 moves its records to the
 * expense "Other" category, kind 5 to the income one. ItemListQuery does the work.
 */
public final class CategoryIdStatement implements Mapper {
    public final int categoryId;
    public final int kind;

    public CategoryIdStatement(int categoryId, int kind) {
        this.categoryId = categoryId;
        this.kind = kind;
    }

    @Override
    public Object apply(Object connection) {
        return new ItemListQuery(this.categoryId, this.kind).apply(connection);
    }
}

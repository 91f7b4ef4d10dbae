/*
 * Passes a record type to TypeLabels.labelOf, so both give the same label for every value.
 */
package app.record;

import app.util.TypeLabels;

/**
 * Log name of a record type; same labels as TypeLabels.
 */
public final class TypeNames {

    private TypeNames() {
    }

    public static String typeName(int type) {
        return TypeLabels.labelOf(type);
    }
}

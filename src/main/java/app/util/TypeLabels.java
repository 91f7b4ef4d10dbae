/*
 * Maps type 1 to income and 2 to expense; every other value, such as 0 or 3, gives unknown.
 */
package app.util;

/**
 * Log label of a record type: 1 = income, 2 = expense.
 */
public final class TypeLabels {

    private TypeLabels() {
    }

    public static String labelOf(int type) {
        if (type == 1) {
            return "income";
        }
        if (type == 2) {
            return "expense";
        }
        return "unknown";
    }
}

/*
 * Mutable holder that pairs a category with its total amount and a rate, all set by callers.
 */
package app.ledger.item;

public final class RecordSummary {
    public CategoryItem item;
    public double amount;
    public float rate;
}

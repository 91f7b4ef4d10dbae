/*
 * Adds no methods and only extends the raw Comparable.
 */
package c4;

public interface e extends Comparable {
}

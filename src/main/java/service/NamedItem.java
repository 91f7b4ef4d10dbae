/*
 * Declares a one-method interface whose implementers return a name as a String.
 */
package service;

public interface NamedItem {
    public String getName();
}

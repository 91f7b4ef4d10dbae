// Stand-in for the measurement SDK's copy of a Supplier.
package provider;

public interface ValueProvider {
    Object get();
}

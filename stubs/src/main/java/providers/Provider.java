// Stand-in for UMP's Provider.
package providers;

public interface Provider {
    Object get();
}

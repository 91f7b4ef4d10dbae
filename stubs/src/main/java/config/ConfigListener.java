// Stand-in for a measurement SDK listener interface with no members in use.
package config;

public interface ConfigListener {
}

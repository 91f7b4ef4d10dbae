// Stand-in for a service interface looked up through ServiceLoader; nothing provides it.
package plugin;

public interface PluginService {
}

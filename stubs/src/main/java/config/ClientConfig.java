// Stand-in for Google Play services' client settings.
package config;

public final class ClientConfig {
}

// Stand-in for the measurement SDK's flag registry.
package config;

import java.util.ArrayList;
import java.util.List;

public final class ConfigStore {
    public static final List entries = new ArrayList();
}

// Stand-in for a DataStore preference key holder: the key of a stored item id.
package settings;

import prefs.Field;

public final class PrefKeys {
    public static final Field ITEM_ID = new Field("ITEM_ID");

    private PrefKeys() {
    }
}

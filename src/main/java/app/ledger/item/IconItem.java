/*
 * Immutable pairing of an icon id and its name; note that the constructor takes name first, then
 * id.
 */
package app.ledger.item;

import timber.log.Timber;

public final class IconItem {
    public final int id;
    public final String name;

    public IconItem(String name, int id) {
        this.id = id;
        this.name = name;
    }

    public void log(String TAG) {
        Timber.tag(TAG).d("IconItem   id:" + id + " name:" + name);
    }
}

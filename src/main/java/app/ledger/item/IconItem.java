package app.ledger.item;

import logging.Logger;

public final class IconItem {
    public final int id;
    public final String name;

    /**
     * The arguments come as name then id, the reverse of the field order.
     */
    public IconItem(String name, int id) {
        this.id = id;
        this.name = name;
    }

    public void log(String TAG) {
        Logger.forTag(TAG).log("IconItem   id:" + id + " name:" + name);
    }
}

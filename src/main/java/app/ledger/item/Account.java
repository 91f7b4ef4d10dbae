/*
 * Serializable ledger account whose id, name, description and type are fixed at construction; only
 * the hidden flag, which starts false, can change later.
 */
package app.ledger.item;

import java.io.Serializable;

public final class Account implements Serializable {
    public final int id;
    public final int type;
    public final String name;
    public final String description;
    public boolean hidden = false;

    public Account(int id, String name, String description, int type) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.type = type;
    }
}

// Stand-in for a DataStore Preferences.Key: a named key.
package prefs;

public final class Field {
    public final String name;

    public Field(String name) {
        this.name = name;
    }
}

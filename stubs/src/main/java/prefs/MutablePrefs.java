// Stand-in for DataStore's MutablePreferences under another name; prefs.Document holds the values.
package prefs;

public final class MutablePrefs {
    public final Document document = new Document();

    public void set(Field key, Object value) {
        document.set(key, value);
    }
}

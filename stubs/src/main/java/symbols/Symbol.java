// Stand-in for kotlinx's internal Symbol: a named marker object.
package symbols;

public final class Symbol {
    public final String name;

    public Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}

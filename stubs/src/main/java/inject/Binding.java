// Stand-in for a dependency-injection binding: holds the bound value.
package inject;

public class Binding {
    public Object value;
}

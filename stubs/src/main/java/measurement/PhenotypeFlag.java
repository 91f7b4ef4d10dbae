// Stand-in for a measurement SDK setting flag: b() gives its default, nothing is fetched.
package measurement;

public final class PhenotypeFlag {
    private final Object defaultValue;

    public PhenotypeFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object b() {
        return defaultValue;
    }
}

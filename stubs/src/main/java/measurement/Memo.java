// Stand-in for the measurement SDK's memoized supplier; r is the kept value.
package measurement;

public final class Memo {
    public final Object r;

    public Memo(Object r) {
        this.r = r;
    }
}

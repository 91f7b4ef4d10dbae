// Stand-in for UMP's FormError: a is the error code, b the message.
package I0;

public final class b_2 {
    public final int a;
    public final String b;

    public b_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}

// Stand-in for the UMP SDK's provider of the consent information.
package k2;

public final class J_2 {
    private final O_2 information;

    public J_2(O_2 information) {
        this.information = information;
    }

    public Object a() {
        return information;
    }
}

// Stand-in for a library configuration holder.
package fill;

public final class FillConfig {
    public static FillSource source = new FillSource();
}

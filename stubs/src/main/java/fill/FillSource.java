// Stand-in for a library value source.
package fill;

public class FillSource {
}

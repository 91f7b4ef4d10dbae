// Stand-in for a library holder object.
package fill;

public class FillHolder {
}

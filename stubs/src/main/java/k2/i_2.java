// Stand-in for a UMP SDK type the consent helper only declares a field of.
package k2;

public final class i_2 {
}

// Stand-in for UMP's ConsentDebugSettings.
package W2;

public final class a_2 {
}

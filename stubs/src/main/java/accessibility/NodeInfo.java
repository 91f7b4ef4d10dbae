// Stand-in for AndroidX core's AccessibilityNodeInfoCompat as a return type.
package accessibility;

public class NodeInfo {
}

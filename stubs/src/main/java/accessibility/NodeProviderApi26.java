// Stand-in for AndroidX core's AccessibilityNodeProviderCompat API 26 provider.
package accessibility;

public class NodeProviderApi26 extends NodeProviderCompat {
    public NodeProviderApi26(Object compat) {
        super(compat);
    }
}

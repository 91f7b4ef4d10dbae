// Stand-in for AndroidX core's AccessibilityNodeProviderCompat framework provider: bound to its compat owner.
package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Overrides nothing, so the framework defaults answer (null nodes, false for actions); AndroidX's
 * provider forwards these calls to its compat owner.
 */
public class NodeProviderCompat extends AccessibilityNodeProvider {
    public final Object compat;

    public NodeProviderCompat(Object compat) {
        this.compat = compat;
    }
}

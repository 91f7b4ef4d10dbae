/*
 * Resolves named resources to integer ids, with an optional flagged variant.
 */
package app.ads;

import android.content.Context;

public interface ResourceLookup {
    int lookupResource(Context ctx, String resourceName);
    int lookupResourceWithFlag(Context ctx, String resourceName, boolean flag);
}

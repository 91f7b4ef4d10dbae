/*
 * Factory contract that builds an ad loader for a given ad unit id.
 */
package app.ads;

import selection.ComparisonResult;

import android.content.Context;

public interface AdSdkFactory {
    ComparisonResult createAdLoader(Context ctx, String adUnitId, ResourceLookup resourceLookup);
}

/*
 * Reports whether WebView multi-process mode is on. The base feature must be enabled and the
 * WebView feature list must contain MULTI_PROCESS before the provider's statics are asked.
 */
package app.support;

import featurelist.FeatureList;

import messaging.FeatureLevel;

public final class MultiProcessCheck extends BaseFeature {
    @Override
    public final boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        } else if (!FeatureList.contains("MULTI_PROCESS")) {
            return false;
        } else {
            int level = FeatureLevel.current;
            boolean enabled;
            // Throws the unsupported error from FeatureFlags when the multi-process flag there is
            // off.
            if (FeatureFlags.multiProcessFeature.isEnabled()) {
                enabled = WebViewProviders.factory.getStatics().isMultiProcessEnabled();
            } else {
                throw FeatureFlags.unsupported();
            }

            return enabled;
        }
    }

    public MultiProcessCheck(int order, String publicName, String internalName) {
        super(order, publicName, internalName);
    }
}

// Stand-in for the app set API's feature list: no features are served.
package featureset;

import feature.ApiFeature;

public final class AppSetFeatures {
    public static final ApiFeature[] ALL_FEATURES = new ApiFeature[0];
}

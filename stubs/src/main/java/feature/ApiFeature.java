// Stand-in for Google Play services' API feature.
package feature;

public final class ApiFeature {
}

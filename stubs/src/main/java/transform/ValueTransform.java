// Stand-in for a one-argument transform (Kotlin Function1 style).
package transform;

public interface ValueTransform {
    Object apply(Object value);
}

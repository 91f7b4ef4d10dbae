// Stand-in for a two-argument function type (Kotlin Function2 style).
package functions;

public interface Transform2 {
}

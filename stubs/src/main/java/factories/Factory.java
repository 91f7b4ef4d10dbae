// Stand-in for a dependency-injection Factory type.
package factories;

public interface Factory {
}

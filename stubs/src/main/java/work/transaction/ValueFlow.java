// Stand-in for a Kotlin Flow as a type.
package work.transaction;

public interface ValueFlow {
}

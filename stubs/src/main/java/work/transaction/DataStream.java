// Stand-in for a Kotlin Flow of values.
package work.transaction;

public interface DataStream {
}

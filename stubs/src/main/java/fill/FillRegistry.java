// Stand-in for a library null check on a source (Kotlin Intrinsics-style requireNonNull).
package fill;

import java.util.Objects;

public final class FillRegistry {
    public static void require(FillSource source) {
        Objects.requireNonNull(source);
    }
}

// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass (R8 renamed it): hands on to the stdlib.
package g4;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class d_2 {
    public static KClass<?> c(Class<?> cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}

// Stand-in for AndroidX WebKit's boundary-interface reflection helper (R8 renamed it): wraps a handler as a proxy of the interface.
package reflection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class InsetsController {
    private InsetsController() {
    }

    public static Object asBoundary(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}

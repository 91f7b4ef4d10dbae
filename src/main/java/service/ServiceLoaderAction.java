package service;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

import plugin.PluginService;

/**
 * 주어진 클래스 로더로 {@link PluginService} 구현체를 찾는 ServiceLoader를 만드는 동작
 */
public final class ServiceLoaderAction implements PrivilegedAction {
    public final ClassLoader loader;

    public ServiceLoaderAction(ClassLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object run() {
        // The returned ServiceLoader finds PluginService providers lazily, only once it is
        // iterated.
        return ServiceLoader.load(PluginService.class, loader);
    }
}

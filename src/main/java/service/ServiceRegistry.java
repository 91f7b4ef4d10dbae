/*
 * Registers nothing: register only returns ClassTagHelper.getTag, the class's simple name.
 */
package service;

/**
 * The same tag lookup as ClassTagHelper, under the name the language screen uses.
 */
public final class ServiceRegistry {
    public static String register(Class<?> cls) {
        return ClassTagHelper.getTag(cls);
    }
}

/*
 * Adds only a private constructor passing 16 to cache.LanguageCache, so no other class can
 * construct it.
 */
package language;

/**
 * The name MultiActionClickListener uses for cache.LanguageCache; instance and getInstance are
 * that class's.
 */
public final class LanguageCache extends cache.LanguageCache {
    private LanguageCache() {
        super(16);
    }
}

/*
 * Adds nothing to LocalizedStrings; its constructor only passes the given Resources to the parent
 * constructor.
 */
package app.res;

import android.content.res.Resources;

import common.LocalizedStrings;

/**
 * The name the splash screen uses for the localized default strings; its instance is
 * LocalizedStrings.instance, which the database seed and the language change read.
 */
public final class ResourceWrapper extends LocalizedStrings {
    public ResourceWrapper(Resources res) {
        super(res);
    }
}

/*
 * Makes one shared LanguageCache of capacity 16 on first request and keeps a static list of
 * language choices alongside it.
 */
package cache;

import android.content.Context;

import app.ledger.item.Account;

import java.util.ArrayList;

/**
 * The language screen's cache. instance is dropped and made again when the language changes;
 * languages, the list of choices, is built once by ChangeLanguageActivity and kept for the process.
 */
public class LanguageCache {
    public static LanguageCache instance;
    public static ArrayList<Account> languages;

    public final int capacity;

    public LanguageCache(int capacity) {
        this.capacity = capacity;
    }

    public static LanguageCache getInstance(Context context) {
        // A null instance, as after it was dropped, is replaced by a new one of capacity 16.
        if (instance == null) {
            instance = new LanguageCache(16);
        }
        return instance;
    }
}

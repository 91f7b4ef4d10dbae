/*
 * Holds one shared database object for the process and hands out its three DAOs. getDatabase
 * builds it on the first call under the class lock, and every other method here only delegates to
 * it or to the abstract getters.
 */
package com.ralsatec.dailyexpensetracker.database;

import android.content.Context;

import app.ui.list.AppDatabaseCallback;
import app.ui.list.CategoryDao;
import app.ui.list.KeywordDao;
import app.ui.list.ObjectBundle;

import r0.c_2;
import r0.s_2;
import r0.v_2;

public abstract class AppDatabase extends v_2 {

    public abstract ObjectBundle getRecordDao();

    public abstract CategoryDao getCategoryDao();

    public abstract KeywordDao getKeywordDao();

    public static final AppDatabaseCallback callback = new AppDatabaseCallback();

    public static AppDatabase instance;

    public static synchronized AppDatabase getDatabase(Context context) {
        if (instance == null) {
            // The application context is used so the long-lived singleton holds no reference to a
            // short-lived Activity or Service.
            s_2 builder = c_2.c(context.getApplicationContext(), AppDatabase.class, "expensetracker");
            builder.p = false;
            builder.q = true;
            builder.i = true;
            builder.d.add(callback);
            // Stored only once; later calls with any context return this same object.
            instance = (AppDatabase) builder.b();
        }
        return instance;
    }

    // Second names the callers use; each DAO is named here by the table it serves.
    public static AppDatabase getInstance(Context context) {
        return getDatabase(context);
    }

    public CategoryDao recordDao() {
        return getCategoryDao();
    }

    public ObjectBundle categoryDao() {
        return getRecordDao();
    }

    public KeywordDao keywordDao() {
        return getKeywordDao();
    }
}

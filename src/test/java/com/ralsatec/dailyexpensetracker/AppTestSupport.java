package com.ralsatec.dailyexpensetracker;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import app.support2.SupportHelper;
import app.ui.list.ItemRegistry;
import app.ui2.CategoryNameCache;
import cache.LanguageCache;
import com.ralsatec.dailyexpensetracker.database.AppDatabase;
import common.LocalizedStrings;
import org.robolectric.RuntimeEnvironment;
import update.ChangeLanguageUpdateDb;

/**
 * Robolectric gives each test a new application and data folder but keeps the app's static singletons:
 * drop them so that each test opens its own database, and set WorkManager up as its start-up provider would.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void freshApp() {
        AppDatabase.instance = null;
        ItemRegistry.instance = null;
        CategoryNameCache.instance = null;
        LanguageCache.instance = null;
        LanguageCache.languages = null;
        ChangeLanguageUpdateDb.instance = null;
        LocalizedStrings.instance = null;
        SupportHelper.instance = null;
        GraphDayActivity.chartType = 2;
        GraphYearActivity.viewMode = 1;
        GraphMonthActivity.chartType = 1;
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }
}

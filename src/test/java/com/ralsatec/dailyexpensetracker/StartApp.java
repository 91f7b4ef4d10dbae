/*
 * Launches SplashActivity twice in one test and, for each launch, follows the chain of activities
 * it starts, printing the visible text of every screen. follow idles the main looper before it
 * reads a screen, so that delayed work and navigation have run. It then builds the next activity
 * from the intent the current one started, while print walks the view tree depth first.
 */
package com.ralsatec.dailyexpensetracker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does, through its launcher activity, and prints what each screen shows
 * while it follows the screens the app opens. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Asserts nothing; it fails only if a launch or a screen throws, and its result is the printed
     * output.
     */
    @Test
    public void start() {
        // Under Robolectric no manifest is merged, so WorkManager is set up here as its start-up provider would.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // the first launch asks for a language, the second one opens the main screen
        for (int launch = 0; launch < 2; launch++) {
            follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        }
    }

    private static void follow(Activity activity) {
        // Four screens at most per launch, so activities that keep starting each other cannot loop
        // forever.
        for (int screen = 0; activity != null && screen < 4; screen++) {
            // Runs main-looper tasks due within the next 5 seconds of Robolectric's clock, so
            // delayed starts are recorded before they are read.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            System.out.println("=== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "");
            // Takes only the earliest recorded intent; any other activities the screen started are
            // not followed.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null
                    : (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Needs an explicit intent: an implicit one has no component, so getComponent() is
            // null and this throws.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        // INVISIBLE and GONE both prune the whole subtree, including children that are themselves
        // visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

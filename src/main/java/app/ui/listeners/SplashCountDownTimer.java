/*
 * Drives the splash progress bar from a countdown and, when it ends, starts the next screen unless
 * the activity's startClicked flag is already set.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import com.ralsatec.dailyexpensetracker.SplashActivity;
import timber.log.Timber;

public final class SplashCountDownTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long timeoutMillis ) {
        super(timeoutMillis, 10);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Progress is the elapsed share of activity.timeoutMillis, not of the constructor
        // argument, so the two must match. For 3000 with 2250 left, 750 / 3000 = 0.25 gives 25,
        // truncated toward zero.
        float total = activity.timeoutMillis - millisUntilFinished;
        float totalInPercent = total / activity.timeoutMillis;
        int progress = (int) (totalInPercent * 100.0);
        activity.progressBar.setProgress(progress);
        Timber.tag("CKH_SplashActivity").d("setProgress() total : %s", progress);

    }

    @Override
    public final void onFinish() {
        Timber.tag("CKH_SplashActivity").d("countdown().onFinish() ");
        if(!activity.startClicked) {
          Timber.tag("CKH_SplashActivity").d("countdown() start the GotoActivity");
          activity.startClicked = true;
          activity.startGotoActivity();
        } else {
          Timber.tag("CKH_SplashActivity").d("countdown() is started. ignore this request");
        }

        // Both fields are reset whichever branch ran, leaving the activity with no live timer and
        // the flag cleared.
        activity.startClicked = false;
        activity.countDownTimer = null;

    }

}

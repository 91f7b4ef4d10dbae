// Stand-in for a Mobile Ads executor that runs tasks on the calling thread.
package com.google.android.gms.internal.ads;

public class Zd implements Cx {
    public void a(Runnable task) {
        execute(task);
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}

// Stand-in for a Mobile Ads executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface Cx extends Executor {
}

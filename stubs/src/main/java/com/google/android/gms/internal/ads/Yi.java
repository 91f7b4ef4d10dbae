// Stand-in for a Mobile Ads internal type, only passed on.
package com.google.android.gms.internal.ads;

public class Yi {
}

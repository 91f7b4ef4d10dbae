// Stand-in for a measurement SDK flag set.
package com.google.android.gms.internal.measurement;

public final class h3_2 {
}

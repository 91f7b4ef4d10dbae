/*
 * Wraps a Context and answers checkPermission by building a fresh PermissionProbe on that context
 * for each call and returning its result.
 */
package app.permission;

import android.content.Context;

import app.common.PermissionProbe;

public final class PermissionChecker {
	public static final String TAG = "XYZ_".concat(PermissionChecker.class.getSimpleName());
	public final Context context;

	public PermissionChecker(Context context) {
		this.context = context;
	}

	public final boolean checkPermission() {
		PermissionProbe probe=new PermissionProbe(context);
		return probe.check();
	}
}

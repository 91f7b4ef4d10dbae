/*
 * Holds only a log tag: the class name prefixed with XYZ_.
 */
package app.permission;

public final class PermissionTag {
	public static final String TAG = "XYZ_".concat(PermissionTag.class.getSimpleName());
}

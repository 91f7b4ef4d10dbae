/*
 * Singleton that returns AppConfig.getFirstInt() on each call.
 */
package app.util;

import app.config.AppConfig;

public final class ValueProviderA {
	public static final ValueProviderA INSTANCE = new ValueProviderA();

	public final int getValue() {
		return AppConfig.getFirstInt();
	}
}

/*
 * Singleton that returns AppConfig.getSecondInt() on each call.
 */
package app.util;

import app.config.AppConfig;

public final class ValueProviderB {
	public static final ValueProviderB INSTANCE = new ValueProviderB();

	public final int getValue() {
		return AppConfig.getSecondInt();
	}
}

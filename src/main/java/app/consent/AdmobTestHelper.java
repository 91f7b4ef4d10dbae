/*
 * Hashes the device's ANDROID_ID with MD5 and writes the 16 digest bytes as upper-case hex, giving
 * a 32-character id, or null when there is no ANDROID_ID or no MD5 provider.
 */
package app.consent;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The id under which this device would be registered as an ad test device: the MD5 of the
 * device's ANDROID_ID in upper-case hex, or null when the device reports no ANDROID_ID.
 */
public final class AdmobTestHelper {
    public static String getTestDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02X turns each byte into two digits and formats a negative byte as its unsigned
                // value, so byte -1 becomes FF and 0x0A becomes 0A; Locale.US keeps the digits
                // ASCII.
                hex.append(String.format(Locale.US, "%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}

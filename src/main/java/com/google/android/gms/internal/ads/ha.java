package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel of the daily reminder. Its id "my_channel_id" is the one the reminder
 * notification is built with.
 */
public final class ha {
    public static NotificationChannel d() {
        return new NotificationChannel("my_channel_id", "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void t(NotificationChannel channel) {
        channel.setDescription("Reminds you to note the day's income and expenses.");
    }
}

/*
 * Posts at most one daily reminder to record expenses, driven by a periodic background job.
 * schedule registers the job once under a unique name. Each run of doWork bumps a run counter,
 * then passes three gates read from the shared preference file: no reminder yet on today's date,
 * today's weekday enabled, and the current hour at or past the chosen hour. When all three pass,
 * it may open the notification settings screen, creates the channel, posts a notification that
 * opens AddNewExpenseActivity, and stores the current date-time so later runs that day stop at the
 * first gate.
 */
package com.ralsatec.lib.noti;

import androidx.core.app.NotificationCompat;


import app.consent.DateFormats;
import app.consent.NumberFormats;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralsatec.dailyexpensetracker.AddNewExpenseActivity;
import com.ralsatec.dailyexpensetracker.R;

import config.BuildConfig;

import app.permission.PermissionChecker;
import app.permission.PermissionDenyStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MyNotiWorker extends Worker {

    /**
     * Kept for reading preferences, resources and system services during doWork.
     */
    public final Context context;

    public MyNotiWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * The worker checks the chosen hour and weekdays itself, so it only has to run regularly. KEEP
     * leaves an already scheduled job as it is.
     */
    public static void schedule(Context context) {
        // 15 minutes is the shortest interval WorkManager allows for periodic work, so runs come
        // as often as the platform permits and the hour gate is checked repeatedly through the
        // day.
        PeriodicWorkRequest reminderRequest = new PeriodicWorkRequest.Builder(MyNotiWorker.class, 15, TimeUnit.MINUTES).build();
        // Scheduled under the fixed unique name "MyNotiWorker", so calling schedule again never
        // adds a second job.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("MyNotiWorker", ExistingPeriodicWorkPolicy.KEEP, reminderRequest);
    }

    @Override
    public final Result doWork() {

        int mCount = 0;
        SharedPreferences mPref = context.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", Context.MODE_PRIVATE);

        //get
        mCount = mPref.getInt("COUNT", 0);
        // Counts every run whether or not a reminder is posted; the value only grows and is only
        // logged.
        mCount++;

        //set count
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt("COUNT", mCount);
        editor.commit();


        Log.d("DEV_MyNotiWorker", "======================================================================");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "doWork(): version 2  >>  count : " + mCount);


        PermissionDenyStore permissionDenyStore = new PermissionDenyStore(context);


        boolean isNotiAlreadyToday = false;

        SharedPreferences mP = context.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", Context.MODE_PRIVATE);
        // An empty default means no reminder was ever stored, so the date comparison is skipped
        // and isNotiAlreadyToday stays false.
        String PERFERENCES_LAST_NOTI_DATE_TIME_ = mP.getString("PERFERENCES_LAST_NOTI_DATE_TIME", "");
        if (PERFERENCES_LAST_NOTI_DATE_TIME_.length() != 0) {
            String[] date1 = PERFERENCES_LAST_NOTI_DATE_TIME_.split(" ");
            Date dateNow = new Date();
            String[] nowDate = DateFormats.dateTimeFormat.format(dateNow).split(" ");
            // Only the text before the first space is compared. The stored value was written with
            // the same dateTimeFormat below, so matching first parts mean a reminder was already
            // posted on today's date.
            isNotiAlreadyToday =  date1[0].trim().equalsIgnoreCase(nowDate[0]);
        }
        Log.d(PermissionDenyStore.TAG, "isCanNotiNow:  true=aldery noti today. flase=not yet. isNotiToday = " + isNotiAlreadyToday);
        if (isNotiAlreadyToday) {
            Log.d(PermissionDenyStore.TAG, "isCanNotiNow return false, because already rails one at " + PERFERENCES_LAST_NOTI_DATE_TIME_);
            Log.d("DEV_MyNotiWorker","doWork: NotificationPreferences = false");


        } else {
            Date d = new Date();
            Date dateNow = d;
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateNow);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so atDayInt is 0 to
            // 6; on a Wednesday it is 3 and the key is PERFERENCES_WEEKDAY_3.
            int atDayInt = cal.get(Calendar.DAY_OF_WEEK) - 1;
            String PERFERENCES_WEEKDAY____ = "PERFERENCES_WEEKDAY_" + atDayInt;

            SharedPreferences mP2 = context.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", Context.MODE_PRIVATE);
            // A day with no stored flag counts as switched off.
            boolean isDay = mP2.getBoolean(PERFERENCES_WEEKDAY____, false);

            Log.d(PermissionDenyStore.TAG, "isCanNotiNow: ดูว่า user ให้ noti วันนี้ของสัปดาห์หรือไม่ check the day : วันที่บันทึก atDay = " + atDayInt + "  วันนี้เป็นวัน isDay=" + isDay);
            if (!isDay) {
                Log.d(PermissionDenyStore.TAG, "isCanNotiNow return false, because today at day=" + atDayInt + " is set to false");
                Log.d("DEV_MyNotiWorker","doWork: NotificationPreferences = false");
            } else {

                // The reminder hour falls back to 10 when none was saved.
                int atTime = mP.getInt("PERFERENCES_AT_HOUR", 10);

                String nowDate = DateFormats.dateTimeFormat.format(new Date());
                String[] nowTime1 = nowDate.split(" ");
                String nowTime2 = nowTime1[1].trim();
                // Takes the hour as the text between the first space and the first colon, so a
                // time part of "14:05" gives "14". Integer.parseInt below throws if that text is
                // not a plain number.
                String nowTime3 = nowTime2.split(":")[0];
                Log.d(PermissionDenyStore.TAG, "isCanNotiNow: nowDateTime=" + nowDate + "  user ตั้งเวลา hour=" + nowTime3+ "  ตอนนี้เวลา  nowTime="+nowTime2);
                int currentH = Integer.parseInt(nowTime3);
                // Any hour from the chosen one to the end of the day passes. With the default 10,
                // a run at 09:50 waits, a run at 10:05 posts, and later runs that day stop at the
                // date gate.
                if (currentH >= atTime) {

                    Log.d(PermissionDenyStore.TAG, "isCanNotiNow: return true, at this time. atTime=" + atTime  +   "   currentH=" + currentH);
                    Log.d("DEV_MyNotiWorker","doWork: NotificationPreferences = yes, noti now");


                    {

                        PermissionChecker permissionChecker = new PermissionChecker(context);
                        Log.d(PermissionChecker.TAG, "MyNotification.process() ");
                        {
                            // When the check fails, the app notification settings screen is
                            // opened, and the code still goes on to build and post the
                            // notification.
                            if (!permissionChecker.checkPermission()) {
                                Intent intent = new Intent();
                                // started from a non-activity context, so a new task is required
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                                } else {
                                    // Before API 26 the package and uid are passed as the
                                    // "app_package" and "app_uid" extras instead of
                                    // EXTRA_APP_PACKAGE.
                                    intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra("app_package", context.getPackageName());
                                    intent.putExtra("app_uid", context.getApplicationInfo().uid);

                                }
                                context.startActivity(intent);
                            }
                            Log.d(PermissionChecker.TAG, "createNotificationChannel() ");
                            // Channels exist only from API 26. The channel must carry
                            // "my_channel_id", which the builder below uses, or nothing is shown
                            // on those versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel channel = new NotificationChannel("my_channel_id", "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT);
                                channel.setDescription("Reminds you to note the day's income and expenses.");
                                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                                notificationManager.createNotificationChannel(channel);
                            } else {
                                Log.d(PermissionChecker.TAG, "createNotificationChannel: you Build is >>> Build.VERSION.SDK_INT < Build.VERSION_CODES.O");
                            }
                        }

                        final boolean isSupport = BuildConfig.IS_ENABLE_CALL_USER;


                        // create intent
                        Intent intent = new Intent(context, AddNewExpenseActivity.class);
                        // NEW_TASK with CLEAR_TASK makes the tapped reminder start
                        // AddNewExpenseActivity as the root of a fresh task, removing any
                        // activities already in it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Apps targeting Android 12 or later must state mutability; FLAG_IMMUTABLE
                        // means the system cannot fill in this intent.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                        // get bitmap
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.noti_icon_large);

                        String numberPattern = NumberFormats.pattern;

                        String message = context.getResources().getString(R.string.noti_message) ;
                        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "my_channel_id");
                        notification.setSmallIcon(R.drawable.noti_icon_small);
                        notification.setLargeIcon(bitmap);
                        notification.setContentText(message);
                        notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                        notification.setContentIntent(pendingIntent);
                        // Tapping the reminder also removes it from the shade.
                        notification.setAutoCancel(true);

                        // The fixed id 1 makes a new reminder replace one still showing instead of
                        // adding a second.
                        NotificationManagerCompat.from(context).notify(1, notification.build());


                    }



                    SimpleDateFormat simpleDateFormat = DateFormats.dateTimeFormat;
                    Date date = new Date();
                    String noteDateTime = simpleDateFormat.format(date);

                    SharedPreferences.Editor editor2 = mPref.edit(); // edit ค่าใน preference
                    //set last time run
                    editor2.putString("PERFERENCES_LAST_NOTI_DATE_TIME", noteDateTime);
                    // Saving the time only after posting is what makes the date gate block the
                    // remaining runs of today; it is saved whichever way the permission check
                    // went.
                    editor2.commit();


                } else {
                    Log.d(PermissionDenyStore.TAG, "isCanNotiNow: return false, not in the hour.  atTime=" + atTime  +   "   currentH=" + currentH);
                    Log.d("DEV_MyNotiWorker","doWork: NotificationPreferences = false");
                }
            }

        }



        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "");
        Log.d("DEV_MyNotiWorker", "======================================================================");
        // Every path reports success, so WorkManager never retries a run and the periodic schedule
        // carries on.
        return Result.success();
    }






}

/*
 * Schedules, cancels and shows the update reminder. setReminder first calls cancelReminder, then
 * computes the next wall-clock time for the given hour and minute, enables the receiver component
 * and sets a repeating RTC_WAKEUP alarm. cancelReminder disables that component again and cancels
 * the alarm. Because both build a broadcast PendingIntent with the same request code and target
 * class, the cancel matches the alarm that was set. showNotification posts a notification whose
 * tap opens the given activity with its parent back stack.
 */
package zalritra.com.appupdate.services;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import java.util.Calendar;

import softwareupdate.googleandroidappupdates.software.fest.R;

public class NotificationScheduler {
    private static String TAG = "NotificationScheduler";
    /**
     * Shared as the request code of both the alarm PendingIntent and the notification
     * PendingIntent. The alarm must use the same value in setReminder and cancelReminder so the
     * two match.
     */
    private static final int DAILY_REMINDER_REQUEST_CODE = 100;

    public static void setReminder(Context context, Class<?> cls, int Hour, int Min, int period) {
        Calendar calNow = Calendar.getInstance();
        Calendar calSet = Calendar.getInstance();
        cancelReminder(context,cls);
        Log.d(TAG, "Set Reminder");

        Log.d(TAG, String.valueOf(Hour));
        Log.d(TAG, String.valueOf(Min));

        calNow.setTimeInMillis(System.currentTimeMillis());

        calSet.set(Calendar.HOUR_OF_DAY, Hour);
        calSet.set(Calendar.MINUTE, Min);

        // If today's time has already passed, the first firing moves to tomorrow. For example, at
        // 14:30 with Hour 9 and Min 0, the alarm first fires at 09:00 the next day.
        if (calSet.before(calNow)) {
            calSet.add(Calendar.DATE, 1);
        }

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        // The receiver is enabled only while a reminder is set. cancelReminder disables it, so it
        // then gets no broadcasts, boot included.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, cls);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                DAILY_REMINDER_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Fires first at calSet, then repeats every "period" minutes
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calSet.getTimeInMillis(),60*1000L * period,pendingIntent);
    }

    public static void cancelReminder(Context context,Class<?> cls) {
        Log.d(TAG, "Cancel reminder");
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(context, cls);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                DAILY_REMINDER_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Besides removing the alarm, this cancels the PendingIntent itself, so a later
        // getBroadcast with the same code and intent creates a fresh one.
        pendingIntent.cancel();
    }
    public static void showNotification(Context context, Class<?> cls, String title, String content) {
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent notificationIntent = new Intent(context, cls);
        // CLEAR_TOP reuses an existing instance of the target activity and removes the activities
        // above it in its task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // Adds the parent activities declared for cls, so Back from the opened screen returns
        // through them rather than leaving the app.
        stackBuilder.addParentStack(cls);
        stackBuilder.addNextIntent(notificationIntent);

        PendingIntent pendingIntent = stackBuilder.getPendingIntent(DAILY_REMINDER_REQUEST_CODE,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(content)
                .setVibrate(new long[] { 1000, 1000, 1000, 1000, 1000 })
                .setLights(Color.CYAN,3000,3000)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentIntent(pendingIntent);

        // The notification id is fixed at 100, so each new notification replaces the previous one
        // instead of stacking.
        manager.notify(100, builder.build());

    }
}

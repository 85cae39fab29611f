/*
 * Reacts to broadcasts for the update check. After boot it re-arms the repeating alarm from the
 * hour, minute and period held by AppController. Any other broadcast, including the alarm firing,
 * starts the check service.
 */
package zalritra.com.appupdate.services;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import zalritra.com.appupdate.AppController;

public class AlarmReceiver extends BroadcastReceiver {

    String TAG = AlarmReceiver.class.getSimpleName();
    AppController appController;
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        appController = AppController.getInstance();
        this.context = context;
        // Only a non-null BOOT_COMPLETED action takes the re-arm path and returns early. A null or
        // different action falls through to the update check.
        if (intent.getAction() != null && context != null) {
            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
                Log.d(TAG, "onReceive: BOOT_COMPLETED_UPDATE_APP");

                // Alarms do not survive a reboot, so the reminder is scheduled again here. The
                // alarm targets this same receiver class, so later firings arrive back in
                // onReceive.
                NotificationScheduler.setReminder(context, AlarmReceiver.class,
                        appController.getHour(),  appController.getMin(), appController.getPeriod());

                return;
            }
        }

        Log.d(TAG, "onReceive: ");
        Log.d("UpdateApp","onReceive");

        appController.startCheckService();
    }

    Context context;
}

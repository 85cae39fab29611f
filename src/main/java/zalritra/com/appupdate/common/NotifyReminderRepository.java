/*
 * Turns the app's reminder on or off. OnNotificationReminder marks the reminder active in the
 * shared AppController, derives the repeat period from the selected notify day, then hands the
 * stored hour, minute and period to NotificationScheduler with AlarmReceiver as the target.
 * OffNotificationReminder cancels that alarm and clears the status. The controller holds the state
 * that both methods read and write.
 */
package zalritra.com.appupdate.common;

import android.content.Context;
import android.util.Log;

import zalritra.com.appupdate.AppController;
import zalritra.com.appupdate.models.Enums;
import zalritra.com.appupdate.models.NotifyDayModel;
import zalritra.com.appupdate.services.AlarmReceiver;
import zalritra.com.appupdate.services.NotificationScheduler;

public class NotifyReminderRepository {

    public String TAG = NotifyReminderRepository.class.getSimpleName();
    public AppController appController;
    public Context context;
    public NotifyDayModel dayModel;

    public NotifyReminderRepository(Context context) {
        this.context = context;
        appController = AppController.getInstance();
    }

    public void OnNotificationReminder() {
        appController.setReminderStatus(true);
        dayModel = appController.getSelectedNotifyDay();
        // Falls back to Daily when no notify day has been chosen
        appController.setPeriod(dayModel.getName() == null ? Enums.NotifyDay.Daily.getValue() : dayModel.getNotifyDay().getValue());

        // The period is stored on the controller before scheduling because setReminder is given it
        // back through getPeriod, so the two must stay in this order.
        Log.d("UpdateApp", "Period : " + appController.getPeriod());
        NotificationScheduler.setReminder(
                this.context,
                AlarmReceiver.class,
                appController.getHour(),
                appController.getMin(),
                appController.getPeriod());
    }

    public void OffNotificationReminder() {
        NotificationScheduler.cancelReminder(
                this.context,
                AlarmReceiver.class);

        appController.setReminderStatus(false);
    }
}

/*
 * Checks the reminder alarm chain under Robolectric. It schedules the alarm through
 * NotifyReminderRepository, hands the alarm's saved intent to AlarmReceiver and expects
 * CheckService to start, and expects a boot broadcast to schedule the stored hour, minute and
 * period again. Both tests read the shadow AlarmManager's next scheduled alarm.
 */
package zalritra.com.appupdate;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import zalritra.com.appupdate.common.NotifyReminderRepository;
import zalritra.com.appupdate.services.AlarmReceiver;
import zalritra.com.appupdate.services.CheckService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    @Test
    public void theAlarmStartsTheUpdateCheck() {
        new NotifyReminderRepository(app).OnNotificationReminder();
        // Unwraps the alarm's PendingIntent to the intent it was built from, so the receiver gets
        // what a real firing would deliver.
        Intent alarm = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        new AlarmReceiver().onReceive(app, alarm);
        assertEquals(CheckService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootSetsTheStoredAlarmAgain() {
        AppController appController = AppController.getInstance();
        appController.setHour(7);
        appController.setMin(45);
        // The period is in minutes: 2880 × 60 × 1000 = 172,800,000 ms, two days, which the
        // interval assertion expects.
        appController.setPeriod(2880);
        new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar trigger = Calendar.getInstance();
        // Read back through a default-zone Calendar, so hour 7 and minute 45 are compared as local
        // time.
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, trigger.get(Calendar.MINUTE));
        assertEquals(2880 * 60 * 1000L, alarm.getIntervalMs());
    }
}

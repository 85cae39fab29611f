/*
 * Checks NotificationScheduler.setReminder against Robolectric's shadow AlarmManager. reminderAt
 * picks a clock time some hours from now, passes only its hour and minute with a period, then
 * reads back the next scheduled alarm and checks that it fires at that hour and minute. hoursAhead
 * turns the alarm's trigger time into whole hours from now, so the tests can tell today's time
 * from tomorrow's.
 */
package zalritra.com.appupdate;

import android.app.AlarmManager;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import zalritra.com.appupdate.models.Enums;
import zalritra.com.appupdate.services.AlarmReceiver;
import zalritra.com.appupdate.services.NotificationScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {

    /**
     * Alarms are read from this context's AlarmManager, so setReminder must be given the same
     * context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sets the reminder for the time {@code hoursFromNow} away and returns the alarm. */
    private ShadowAlarmManager.ScheduledAlarm reminderAt(int hoursFromNow, int period) {
        Calendar chosen = Calendar.getInstance();
        // A negative value moves to an earlier time, which may be on the day before, but only the
        // hour and minute are passed on.
        chosen.add(Calendar.HOUR_OF_DAY, hoursFromNow);
        NotificationScheduler.setReminder(app, AlarmReceiver.class,
                chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), period);
        // Peeking leaves the alarm scheduled, and it gives the alarm due next.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        // Only hour and minute are compared here; which day the alarm falls on is checked through
        // hoursAhead.
        assertEquals(chosen.get(Calendar.HOUR_OF_DAY), trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(chosen.get(Calendar.MINUTE), trigger.get(Calendar.MINUTE));
        return alarm;
    }

    private static long hoursAhead(ShadowAlarmManager.ScheduledAlarm alarm) {
        // 3600000 ms is one hour, and rounding absorbs the few milliseconds that pass while
        // scheduling: 2 h less 5 ms gives 1.9999986, which rounds to 2.
        return Math.round((alarm.getTriggerAtMs() - System.currentTimeMillis()) / 3600000.0);
    }

    @Test
    public void firstTriggerIsTheNextChosenTime() {
        // Later today.
        assertEquals(2, hoursAhead(reminderAt(2, Enums.NotifyDay.Daily.getValue())));
        // Already past today: tomorrow.
        assertEquals(22, hoursAhead(reminderAt(-2, Enums.NotifyDay.Daily.getValue())));
    }

    @Test
    public void monthlyIntervalDoesNotOverflow() {
        long interval = reminderAt(1, Enums.NotifyDay.Monthly.getValue()).getIntervalMs();
        // 43200 minutes is 30 days, which is 2,592,000,000 ms and more than an int can hold;
        // computed in int it would wrap to -1,702,967,296, and this check catches that.
        assertTrue(interval > 0);
        assertEquals(43200L * 60 * 1000, interval);
    }
}

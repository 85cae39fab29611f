/*
 * Drives the launcher screen under Robolectric. It checks that the home list has six rows, that a
 * reused row view shows its new entry and that the start has set the reminder alarm. It then taps
 * list rows and toolbar items and checks which screen each one starts. Each opened intent is taken
 * off the queue, so every tap is checked against its own intent, ending with the share intent's
 * text.
 */
package zalritra.com.appupdate;

import android.app.AlarmManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalritra.com.appupdate.activities.AppUpdateListActivity;
import zalritra.com.appupdate.activities.AppVersionCheckerActivity;
import zalritra.com.appupdate.activities.SettingActivity;
import zalritra.com.appupdate.feedback.FeedbackActivity;

import softwareupdate.googleandroidappupdates.software.fest.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static zalritra.com.appupdate.Screens.nextStarted;
import static zalritra.com.appupdate.Screens.open;
import static zalritra.com.appupdate.Screens.tapMenu;
import static zalritra.com.appupdate.Screens.tapRow;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsHomeMenuAndOpensItsScreens() {
        AppVersionCheckerActivity home = Robolectric.setupActivity(AppVersionCheckerActivity.class);
        ListView menu = home.findViewById(R.id.lvMain);
        // Every home row is laid out, so the child count equals the number of entries.
        assertEquals(6, menu.getChildCount());
        assertEquals("User App Update", ((TextView) menu.getChildAt(0).findViewById(R.id.tvRowTitle)).getText().toString());
        // A row that scrolls out is handed back for another position and shows that entry.
        View recycled = menu.getAdapter().getView(1, menu.getChildAt(0), menu);
        assertEquals("System App Update", ((TextView) recycled.findViewById(R.id.tvRowTitle)).getText().toString());
        // Reminders are on by default, so the start has set the alarm.
        assertNotNull(shadowOf(home.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());

        tapRow(menu, 3); // Phone Update has no screen
        // A null here means the Phone Update tap started nothing.
        assertNull(nextStarted(home));
        tapRow(menu, 1);
        // Row position 1 is stored as selected activity 2, so position and stored value differ by
        // one.
        assertEquals(2, AppController.getInstance().getSelectedActivity());
        open(home, AppUpdateListActivity.class);

        tapMenu(home, R.id.action_settings);
        open(home, SettingActivity.class);
        // The settings intent was already taken by open, so the next intent checked is the one
        // from the feedback tap.
        tapMenu(home, R.id.action_feedback);
        open(home, FeedbackActivity.class);
        tapMenu(home, R.id.action_share);
        Intent share = nextStarted(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is a store search link built from the app's own package name.
        assertEquals("https://play.google.com/store/search?q=" + home.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}

/*
 * Runs CheckService against a local StoreServer that serves versions from a temporary file, with
 * four apps installed. It checks the notification, the launcher badge broadcast, and the list the
 * notification opens. The versions make exactly one user app differ: a.one is 1.0 installed and
 * 1.1 in the store, a.two matches, a.three has no store entry, and s.system differs but is a
 * system app, which the check never asks about.
 */
package zalritra.com.appupdate;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import storeserver.StoreServer;
import zalritra.com.appupdate.activities.AppUpdateListActivity;
import zalritra.com.appupdate.services.CheckService;
import zalritra.com.appupdate.services.Controller;

import softwareupdate.googleandroidappupdates.software.fest.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalritra.com.appupdate.Screens.install;
import static zalritra.com.appupdate.Screens.open;

@RunWith(RobolectricTestRunner.class)
public class CheckServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private StoreServer store;

    @Before
    public void storeAndApps() throws Exception {
        File versions = folder.newFile("versions.txt");
        Files.write(versions.toPath(), "a.one=1.1\na.two=2.0\ns.system=9.9\n".getBytes());
        store = StoreServer.start(0, versions.toPath());
        // Stores the address the service reads as "StoreUrl", so it queries the local server;
        // commit writes synchronously before the service runs.
        app.getSharedPreferences("MyPref", 0).edit().putString("StoreUrl", store.storeUrl()).commit();
        install("a.one", "One", "1.0", false);
        install("a.two", "Two", "2.0", false);
        install("a.three", "Three", "3.0", false);
        install("s.system", "System", "1.0", true);
    }

    @After
    public void stopStore() {
        store.stop();
    }

    private static void runCheck() {
        // Runs onHandleIntent synchronously on the test thread, so its results can be checked
        // straight afterwards.
        Robolectric.buildIntentService(CheckService.class, new Intent()).create().handleIntent();
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private List<Integer> badgeCounts() {
        List<Integer> counts = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents())
            if (intent.getAction().endsWith("BADGE_COUNT_UPDATE"))
                counts.add(intent.getIntExtra("badge_count", -1));
        return counts;
    }

    @Test
    public void notifiesTheUserAppsWithAnotherStoreVersion() {
        // No launcher takes badges yet: the failure is only logged and the check goes on.
        runCheck();
        // One notification, for a.one alone.
        assertEquals(1, notifications().size());
        assertTrue(badgeCounts().isEmpty());

        // With a launcher that takes badges, the count reaches it.
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        ComponentName home = new ComponentName("l.launcher", "l.launcher.Home");
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_MAIN);
        homeFilter.addCategory(Intent.CATEGORY_HOME);
        homeFilter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addActivityIfNotPresent(home);
        packageManager.addIntentFilterForActivity(home, homeFilter);
        ComponentName badges = new ComponentName("l.launcher", "l.launcher.Badges");
        packageManager.addReceiverIfNotPresent(badges);
        packageManager.addIntentFilterForReceiver(badges, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
        runCheck();
        List<Integer> counts = badgeCounts();
        // Only the latest broadcast is checked; its count of 1 again means a.one alone.
        assertEquals(Integer.valueOf(1), counts.get(counts.size() - 1));

        Notification notification = notifications().get(0);
        assertEquals(app.getString(R.string.notifyUpdateCount, 1), shadowOf(notification).getContentText().toString());
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        AppUpdateListActivity list = open(stack[stack.length - 1], AppUpdateListActivity.class);
        ListView rows = list.findViewById(R.id.lvAppList);
        // An adapter count of 1 shows that no other package was stored for this mode.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("a.one", ((TextView) rows.getChildAt(0).findViewById(R.id.tvRowPackageName)).getText().toString());
        assertEquals("New update available", ((TextView) rows.getChildAt(0).findViewById(R.id.rowBtn)).getText().toString());
    }

    @Test
    public void anEmptyListIsCountedAsNone() {
        // Called directly because CheckService skips notifying when its list is empty; an empty
        // list still posts a notification with the count 0.
        new Controller(app).sendNotifyAvailableNVApps(new ArrayList<String>());
        assertEquals(app.getString(R.string.notifyUpdateCount, 0), shadowOf(notifications().get(0)).getContentText().toString());
    }

    @Test
    public void offlineNothingIsPosted() {
        // With no active network the service stops at its first check, before any store request,
        // so nothing is posted.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        runCheck();
        assertTrue(notifications().isEmpty());
    }
}

/*
 * Drives the app list end to end under Robolectric. It installs two user apps and one system app,
 * opens each list mode from the home menu, and checks which packages are listed, their order, the
 * button labels, and the intents that buttons and row taps start. The last part opens the
 * new-version list from the notification Controller posts instead of from the menu. The tall
 * h1200dp screen lets every row be laid out, because packages() and button() read only the child
 * views the ListView has created.
 */
package zalritra.com.appupdate;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalritra.com.appupdate.activities.AppUpdateListActivity;
import zalritra.com.appupdate.activities.AppVersionCheckerActivity;
import zalritra.com.appupdate.services.Controller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalritra.com.appupdate.Screens.install;
import static zalritra.com.appupdate.Screens.nextStarted;
import static zalritra.com.appupdate.Screens.open;
import static zalritra.com.appupdate.Screens.tapRow;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AppUpdateListTest {

    @Before
    public void installApps() {
        // Installed out of name order, so the list's own sort must place Alpha before beta.
        install("b.beta", "beta", "1.0", false);
        install("a.alpha", "Alpha", "2.0", false);
        install("s.system", "System Thing", "3.0", true);
        // Only a.alpha gets a launcher activity, which a row tap needs in order to resolve
        // a.alpha.Main.
        ComponentName alphaMain = new ComponentName("a.alpha", "a.alpha.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alphaMain);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alphaMain, launcher);
    }

    /** Taps the home menu entry at {@code position} and opens the list it starts. */
    private static AppUpdateListActivity fromHome(int position) {
        // Each call builds a fresh home screen, so the tap stores the mode anew before the list is
        // created.
        AppVersionCheckerActivity home = Robolectric.setupActivity(AppVersionCheckerActivity.class);
        tapRow(home.findViewById(R.id.lvMain), position);
        return open(home, AppUpdateListActivity.class);
    }

    private static List<String> packages(AppUpdateListActivity list) {
        List<String> packages = new ArrayList<>();
        ListView listView = list.findViewById(R.id.lvAppList);
        // Counts on-screen children rather than the adapter; this equals the whole sorted list
        // only while every row fits.
        for (int i = 0; i < listView.getChildCount(); i++)
            packages.add(((TextView) listView.getChildAt(i).findViewById(R.id.tvRowPackageName)).getText().toString());
        return packages;
    }

    private static Button button(AppUpdateListActivity list, int row) {
        // The row number is a child index, which equals the list position because the list starts
        // at its first row.
        return ((ListView) list.findViewById(R.id.lvAppList)).getChildAt(row).findViewById(R.id.rowBtn);
    }

    @Test
    public void eachModeListsItsAppsAndActsOnThem() {
        // User apps: sorted by name whatever the case, the button opens the store page, a tap launches the app.
        AppUpdateListActivity user = fromHome(0);
        List<String> userApps = packages(user);
        // indexOf gives -1 when a package is absent, so the first check proves a.alpha is listed
        // before the order is compared.
        assertTrue(userApps.indexOf("a.alpha") >= 0 && userApps.indexOf("a.alpha") < userApps.indexOf("b.beta"));
        assertTrue(!userApps.contains("s.system"));
        int alpha = userApps.indexOf("a.alpha");
        assertEquals("Check update", button(user, alpha).getText().toString());
        button(user, alpha).performClick();
        assertEquals("market://details?id=a.alpha", nextStarted(user).getDataString());
        tapRow(user.findViewById(R.id.lvAppList), alpha);
        assertEquals("a.alpha.Main", nextStarted(user).getComponent().getClassName());

        // System apps only.
        List<String> systemApps = packages(fromHome(1));
        assertTrue(systemApps.contains("s.system") && !systemApps.contains("a.alpha") && !systemApps.contains("b.beta"));

        // Uninstall: the button asks to delete the package.
        AppUpdateListActivity uninstall = fromHome(2);
        // Looked up again because each list is its own activity; the uninstall mode lists the user
        // apps, so b.beta is there.
        int beta = packages(uninstall).indexOf("b.beta");
        assertEquals("Uninstall", button(uninstall, beta).getText().toString());
        button(uninstall, beta).performClick();
        Intent delete = nextStarted(uninstall);
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:b.beta", delete.getDataString());

        // New versions: exactly the stored packages, reached from the notification.
        AppController.getInstance().setSelectedActivity(7);
        // s.system is a system app yet is expected in the list, since this mode shows the stored
        // names as given rather than querying installed apps.
        new Controller(RuntimeEnvironment.getApplication()).sendNotifyAvailableNVApps(Arrays.asList("b.beta", "s.system"));
        Notification notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The content intent holds a back stack; its last intent is the one that opens the list.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        AppUpdateListActivity newVersions = open(stack[stack.length - 1], AppUpdateListActivity.class);
        assertEquals(Arrays.asList("b.beta", "s.system"), packages(newVersions));
        // The button label follows the mode: "Check update" for user apps, "Uninstall" for
        // removal, and this label for new versions.
        assertEquals("New update available", button(newVersions, 0).getText().toString());
    }
}

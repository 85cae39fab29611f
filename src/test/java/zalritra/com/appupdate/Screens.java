/*
 * Static helpers that the screen tests use to act as the user and as Android. nextStarted takes
 * the next intent an activity started. open checks that this intent targets the expected class,
 * then creates and resumes that activity with the intent. tapRow and tapMenu click list rows and
 * toolbar items, and install registers a fake package with the shadow PackageManager.
 */
package zalritra.com.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import softwareupdate.googleandroidappupdates.software.fest.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests do as the user and as Android: taps, the options menu, opening started screens. */
final class Screens {

    static Intent nextStarted(Activity from) {
        // Each started intent is returned once and then removed; the result is null when nothing
        // was started, which StartTest relies on.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen that {@code from} started, as Android would, after checking which it is. */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        return open(nextStarted(from), expected);
    }

    static <T extends Activity> T open(Intent intent, Class<T> expected) {
        // Comparing the class names first makes a wrong target fail with a clear mismatch instead
        // of starting the wrong screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume with the intent, so the new screen can read the
        // intent's extras.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void tapRow(ListView list, int position) {
        // The position serves as both child index and adapter position; the two agree only while
        // the list has not scrolled.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    static void tapMenu(Activity activity, int itemId) {
        // Runs the main thread's pending tasks first, so the toolbar's menu is built before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
    }

    static void install(String packageName, String label, String version, boolean system) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionName = version;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        // A package gets either FLAG_SYSTEM or no flags at all.
        packageInfo.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }
}

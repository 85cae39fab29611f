/*
 * Tests the settings screen, which is always reached through the launcher's options menu. The
 * screen's list rows are located by fixed position: the reminder switch, the notify period dialog,
 * the auto update switch, the language dialog and the about row. The tests check what each row
 * stores in AppController, the alarms it sets and the subtitles it shows. The tall h800dp screen
 * lets every settings row be laid out, because getChildAt only returns rows that are on screen.
 */
package zalritra.com.appupdate;

import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import zalritra.com.appupdate.activities.AboutActivity;
import zalritra.com.appupdate.activities.AppVersionCheckerActivity;
import zalritra.com.appupdate.activities.SettingActivity;

import java.util.Locale;

import softwareupdate.googleandroidappupdates.software.fest.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalritra.com.appupdate.Screens.install;
import static zalritra.com.appupdate.Screens.nextStarted;
import static zalritra.com.appupdate.Screens.open;
import static zalritra.com.appupdate.Screens.tapMenu;
import static zalritra.com.appupdate.Screens.tapRow;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SettingsTest {

    /**
     * These constants are the rows' positions in lvSettings, top to bottom.
     */
    private static final int REMINDER = 0, PERIOD = 1, AUTO_UPDATE = 2, LANGUAGE = 3, ABOUT = 4;

    /** Opens Settings from the launcher's options menu. */
    private static SettingActivity openSettings() {
        AppVersionCheckerActivity home = Robolectric.setupActivity(AppVersionCheckerActivity.class);
        tapMenu(home, R.id.action_settings);
        return open(home, SettingActivity.class);
    }

    private static View row(SettingActivity settings, int position) {
        // Child index matches row position because the list is never scrolled.
        return ((ListView) settings.findViewById(R.id.lvSettings)).getChildAt(position);
    }

    private static String subtitle(SettingActivity settings, int position) {
        return ((TextView) row(settings, position).findViewById(R.id.tvRowSubTitle)).getText().toString();
    }

    private static AlertDialog openDialog(SettingActivity settings, int position) {
        tapRow(settings.findViewById(R.id.lvSettings), position);
        // Runs the main thread's pending tasks so the dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void reminderSwitchSetsAndCancelsTheAlarm() {
        SettingActivity settings = openSettings();
        // The switch's rows use the application's context, and Robolectric keeps alarms per context.
        ShadowAlarmManager alarms = shadowOf(settings.getApplicationContext().getSystemService(AlarmManager.class));
        View reminder = row(settings, REMINDER);
        ImageView icon = reminder.findViewById(R.id.ivRowImage);
        reminder.findViewById(R.id.swBtn).performClick();
        // Reminders start on, so the first tap turns them off and the second turns them back on.
        // The single alarm that remains shows that switching back on does not add a second alarm.
        reminder.findViewById(R.id.swBtn).performClick();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals("On", subtitle(settings, REMINDER));
        // getCreatedFromResId tells which drawable resource the icon was loaded from, so on and
        // off are told apart by resource id.
        assertEquals(R.drawable.ic_notifications_on, shadowOf(icon.getDrawable()).getCreatedFromResId());

        reminder.findViewById(R.id.swBtn).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(AppController.getInstance().getReminderStatus());
        assertEquals("Off", subtitle(settings, REMINDER));
        assertEquals(R.drawable.ic_notifications_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void periodDialogSavesFiveDaysAndSetsTheAlarmAgain() {
        SettingActivity settings = openSettings();
        AlertDialog dialog = openDialog(settings, PERIOD);
        // Row 2 of the period list is the 5 days entry.
        tapRow(dialog.findViewById(R.id.listRingtone), 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the positive button queued, so the saved period and the new alarm can
        // be checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("5 days", AppController.getInstance().getSelectedNotifyDay().getName());
        // 5 days is 7200 minutes (5 × 24 × 60), so the repeat interval is 432,000,000 ms.
        assertEquals(7200 * 60 * 1000L, shadowOf(settings.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().getIntervalMs());
        assertEquals("5 days", subtitle(settings, PERIOD));
    }

    @Test
    public void autoUpdateReadsOffAfterReopening() {
        row(openSettings(), AUTO_UPDATE).findViewById(R.id.swBtn).performClick();
        // A new settings screen reads the stored setting again, so the subtitle shows what was
        // saved and not what the old screen showed.
        assertEquals("Automatic update is off", subtitle(openSettings(), AUTO_UPDATE));
    }

    @Test
    public void languageDialogStartsOnEnglishAndGermanHoldsAfterRelaunch() {
        SettingActivity settings = openSettings();
        assertEquals("English", subtitle(settings, LANGUAGE));
        AlertDialog dialog = openDialog(settings, LANGUAGE);
        ListView languages = dialog.findViewById(R.id.listLanguage);
        // English is preselected at position 3; tapping position 0 selects German, stored as "de".
        assertEquals(3, languages.getCheckedItemPosition());
        tapRow(languages, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("de", AppController.getInstance().getSelectedLanguage().getLanguage());
        // Saving a language finishes settings and starts the launcher again, which open then
        // checks.
        assertTrue(settings.isFinishing());
        AppVersionCheckerActivity relaunched = open(settings, AppVersionCheckerActivity.class);
        assertEquals("de", relaunched.getResources().getConfiguration().locale.getLanguage());
        // The app started again: a new process starts from the device's locale.
        Locale.setDefault(Locale.ENGLISH);
        Configuration device = relaunched.getApplicationContext().getResources().getConfiguration();
        device.setLocale(Locale.ENGLISH);
        relaunched.getApplicationContext().getResources().updateConfiguration(device, null);
        // With the device locale back on English, a fresh launcher still showing "de" proves that
        // the start applies the saved language.
        assertEquals("de", Robolectric.setupActivity(AppVersionCheckerActivity.class).getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void aboutRowOpensAbout() {
        SettingActivity settings = openSettings();
        // The about row's subtitle shows the version name, 1.0.
        assertEquals("1.0", subtitle(settings, ABOUT));
        tapRow(settings.findViewById(R.id.lvSettings), ABOUT);
        open(settings, AboutActivity.class);
    }

    @Test
    public void listsTheOtherAppsNotInstalledAndOpensTheirStorePage() {
        RecyclerView apps = openSettings().findViewById(R.id.recyclerView);
        // With none of them installed, three other apps are listed.
        assertEquals(3, apps.getChildCount());

        // Installing one of those apps as a non-system package must drop it from the list, leaving
        // two rows.
        install("com.artemitsoftapp.waterreminder", "Water", "1.0", false);
        SettingActivity settings = openSettings();
        apps = settings.findViewById(R.id.recyclerView);
        assertEquals(2, apps.getChildCount());
        for (int i = 0; i < apps.getChildCount(); i++)
            assertFalse("Drink Water Reminder".equals(((TextView) apps.getChildAt(i).findViewById(R.id.tvRowTitle)).getText().toString()));
        apps.getChildAt(0).performClick();
        // The first remaining row opens a market details link for its own package.
        assertEquals("market://details?id=com.artemitsoftapp.myandroid", nextStarted(settings).getDataString());
    }
}

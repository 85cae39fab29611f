/*
 * Shared base for the app's screens. It builds the context of each screen derived from it in the
 * language saved in AppController, and gives subclasses helpers for store links, launching,
 * uninstalling and sharing apps, network checks, toasts and launcher badges. It also builds the
 * fixed option lists the settings screen shows: notification periods, setting rows and languages.
 * Their labels are read from string resources, so they come out in the current locale. The
 * appController singleton is the shared state: attachBaseContext reads its saved language before a
 * screen is shown, and GetSettingList reads the reminder, period, auto-update and language values
 * from it.
 */
package zalritra.com.appupdate.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import zalritra.com.appupdate.AppController;
import zalritra.com.appupdate.models.Enums;
import zalritra.com.appupdate.models.LanguageModel;
import zalritra.com.appupdate.models.NotifyDayModel;
import zalritra.com.appupdate.models.SettingsModel;

import com.github.arturogutierrez.Badges;
import com.github.arturogutierrez.BadgesNotSupportedException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import softwareupdate.googleandroidappupdates.software.fest.R;

public class BaseActivity extends AppCompatActivity {

        /**
         * Log tag used by the constructor's error log.
         */
        public String TAG = BaseActivity.class.getSimpleName();

        public String currentVersion;
        /**
         * Singleton read by attachBaseContext and the list builders. It is fetched as a field
         * initializer, which runs in the constructor, so it is set before attachBaseContext is
         * called.
         */
        public AppController appController = AppController.getInstance();
        /**
         * Self reference that lets the anonymous listeners and runnables below reach the activity
         * without a qualified this.
         */
        protected final BaseActivity mBaseActivity = this;

        public String packageName;

        public BaseActivity() {
                try {
                        packageName = getPackageName();
                } catch (Exception e) {
                        Log.d(TAG, String.valueOf(e));
                }

        }


        /**
         * Each screen is created with the saved language, so a choice holds after the launcher is
         * relaunched and after a restart.
         */
        @Override
        public void attachBaseContext(Context newBase) {
                // Copies the incoming configuration so the locale change lands only on the new
                // context, not on newBase's resources. getSelectedLanguage must return a non-null
                // model here, since getLanguage is called on it directly.
                Configuration config = new Configuration(newBase.getResources().getConfiguration());
                config.setLocale(new Locale(appController.getSelectedLanguage().getLanguage()));
                // Every string lookup and layout inflation on this activity then resolves against
                // the chosen locale.
                super.attachBaseContext(newBase.createConfigurationContext(config));
        }

        /**
         * Changes the JVM default locale and rewrites this activity's live resource configuration
         * in place. Strings loaded after the call use lang, but views already inflated keep their
         * text. SettingActivity.SetLg calls it just before restarting the task.
         */
        public void SetLanguage(String lang) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = mBaseActivity.getResources().getConfiguration();
            config.locale = locale;
            mBaseActivity.getResources().updateConfiguration(config, mBaseActivity.getResources().getDisplayMetrics());
       }

        public void goPlayApp(String packageName) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        }

        /**
         * Starts another installed app by its launcher intent. getLaunchIntentForPackage gives
         * null when the package is absent or has no launcher entry. In that case the call does
         * nothing and shows no error.
         */
        public void launchApp(String packageName) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(launchIntent);
            }
        }

        /**
         * Asks the system to uninstall packageName. The platform shows its own confirmation, so
         * this call alone removes nothing.
         */
        public void unInstallApp(String packageName) {
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
        }

        /**
         * Reports whether any active network is connected or still connecting; no active network
         * gives false.
         */
        public final boolean isNetworkAvailable() {
                final ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }


        /**
         * Shows a non-cancelable prompt, so Back cannot close it and the user must pick a button.
         * Update opens this app's store page through RateApp and then finishes the current
         * activity. No thanks only closes the dialog and leaves the screen as it was.
         */
        public void UpdateApp() {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(getString(R.string.appNewVersionTitle));
            dialog.setMessage(getString(R.string.appNewVersionBody));
            dialog.setCancelable(false);
            dialog.setPositiveButton(getString(R.string.btnUpdate),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            RateApp(mBaseActivity);
                            // Sets the slide-back animation for this activity's exit, which the
                            // finish() on the next line starts.
                            BaseActivity.this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                            finish();
                        }
                    }).setNegativeButton(getString(R.string.btnNoThanks),
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            final int id) {
                            dialog.cancel();
                        }
                    });
            dialog.show();
        }


        public void ShareApp() {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The field set in the constructor has no base context yet, so ask again here
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/search?q=" + getPackageName());
            // Plain text lets the system offer any app that accepts shared text.
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }

        /**
         * Works on the given activity rather than on this one, so any screen can pass itself. The
         * store URL is built from that activity's package name, and its transition slides in from
         * the right.
         */
        public void RateApp(Activity activity) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            } catch (ActivityNotFoundException anfe) {
                String appPackageName = activity.getPackageName();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }
        }

        public final void ShowMessageToast(final String messageToShow) {

            // Posts the toast to the UI thread so callers on worker threads can use it. When
            // called on the UI thread, it runs at once.
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mBaseActivity, messageToShow, Toast.LENGTH_SHORT).show();

                }
            });
        }

        /**
         * Sets the launcher icon badge to count. Launchers without badge support throw
         * BadgesNotSupportedException, which is only logged, so callers see no failure.
         */
        public void SetBadge(int count) {
            try {
                Badges.setBadge(mBaseActivity, count);
            } catch (BadgesNotSupportedException badgesNotSupportedException) {
                Log.d("Badge Error :", badgesNotSupportedException.getMessage());
            }
        }

        /**
         * Removes the badge and also sets its count to 0. Both calls share one try, so if
         * removeBadge throws, the zero count is not set.
         */
        public void ClearBadge() {
            try {
                Badges.removeBadge(mBaseActivity);
                Badges.setBadge(mBaseActivity, 0);
            } catch (BadgesNotSupportedException badgesNotSupportedException) {
                Log.d("Badge Error :", badgesNotSupportedException.getMessage());
            }
        }

        /**
         * Builds the five notification periods in fixed order (Daily, TwoDay, FiveDay, FifteenDay,
         * Monthly), pairing each enum value with its label. Index 0 is Daily, which
         * SettingActivity pre-checks when no period is saved. Labels come from string resources,
         * so they follow the current locale.
         */
        public List<NotifyDayModel> GetNotifyDayList() {
            List<NotifyDayModel> notifyDayModels = new ArrayList<>();

            NotifyDayModel notifyDayModel = new NotifyDayModel();
            notifyDayModel.setNotifyDay(Enums.NotifyDay.Daily);
            notifyDayModel.setName(getString(R.string.daily));
            notifyDayModels.add(notifyDayModel);

            notifyDayModel = new NotifyDayModel();
            notifyDayModel.setNotifyDay(Enums.NotifyDay.TwoDay);
            notifyDayModel.setName(getString(R.string.twoDay));
            notifyDayModels.add(notifyDayModel);

            notifyDayModel = new NotifyDayModel();
            notifyDayModel.setNotifyDay(Enums.NotifyDay.FiveDay);
            notifyDayModel.setName(getString(R.string.fiveDay));
            notifyDayModels.add(notifyDayModel);

            notifyDayModel = new NotifyDayModel();
            notifyDayModel.setNotifyDay(Enums.NotifyDay.FifteenDay);
            notifyDayModel.setName(getString(R.string.fifteenDay));
            notifyDayModels.add(notifyDayModel);

            notifyDayModel = new NotifyDayModel();
            notifyDayModel.setNotifyDay(Enums.NotifyDay.Monthly);
            notifyDayModel.setName(getString(R.string.monthly));
            notifyDayModels.add(notifyDayModel);


            return notifyDayModels;
        }

        /**
         * Builds the five settings rows from the current AppController state, so calling it again
         * after a change gives fresh subtitles and icons. A row's constant, not its position,
         * decides what a tap does in SettingActivity. The switch flag is set only on the Reminder
         * and AutoAppUpdate rows.
         */
        public List<SettingsModel> GetSettingList() {
            List<SettingsModel> settingsModels = new ArrayList<>();

            SettingsModel settingsModel = new SettingsModel();
            settingsModel.setId(0);
            settingsModel.setConstants(Enums.Settings.Reminder);
            // Icons are stored as the string form of a drawable resource id. The reminder icon
            // switches between on and off with the saved status.
            settingsModel.setIcon(String.valueOf(appController.getReminderStatus() ? R.drawable.ic_notifications_on : R.drawable.ic_notifications_off));
            settingsModel.setTitle(getResources().getString(R.string.tvNotifications));
            settingsModel.setSubTitle(appController.getReminderStatus() ? getResources().getString(R.string.on) : getResources().getString(R.string.off));
            settingsModel.setSwitchBtn(true);
            settingsModels.add(settingsModel);

            settingsModel = new SettingsModel();
            settingsModel.setId(1);
            settingsModel.setConstants(Enums.Settings.NotifyDay);
            settingsModel.setIcon(String.valueOf(R.drawable.ic_set_alarm_period));
            settingsModel.setTitle(getResources().getString(R.string.notifyPeriod));
            // With no saved period, the subtitle falls back to the Daily label.
            settingsModel.setSubTitle(appController.getSelectedNotifyDay() == null ? getResources().getString(R.string.daily) : appController.getSelectedNotifyDay().getName());
            settingsModel.setSwitchBtn(false);
            settingsModels.add(settingsModel);

            settingsModel = new SettingsModel();
            settingsModel.setId(0);
            settingsModel.setConstants(Enums.Settings.AutoAppUpdate);
            settingsModel.setIcon(String.valueOf(R.drawable.ic_settings_update_app));
            settingsModel.setTitle(getResources().getString(R.string.setting_update_apps));
            // Auto-update state is read with the enum constant's name as the key, i.e. the string
            // AutoAppUpdate.
            settingsModel.setSubTitle(getResources().getString(appController.getSettingsKey(Enums.Settings.AutoAppUpdate.name()) ? R.string.setting_update_apps_subtitle_on : R.string.setting_update_apps_subtitle_off));
            settingsModel.setSwitchBtn(true);
            settingsModels.add(settingsModel);

            settingsModel = new SettingsModel();
            settingsModel.setId(3);
            settingsModel.setConstants(Enums.Settings.SelectedLanguage);
            settingsModel.setIcon(String.valueOf(R.drawable.ic_settings_language));
            settingsModel.setTitle(getResources().getString(R.string.language));
            settingsModel.setSubTitle(appController.getSelectedLanguage().getName());
            settingsModel.setSwitchBtn(false);
            settingsModels.add(settingsModel);

            settingsModel = new SettingsModel();
            settingsModel.setId(4);
            settingsModel.setConstants(Enums.Settings.About);
            settingsModel.setIcon(String.valueOf(R.drawable.ic_settings_about));
            settingsModel.setTitle(getResources().getString(R.string.about));
            // The About row's subtitle is the app version string from AppController.
            settingsModel.setSubTitle(appController.GetAppVersion());
            settingsModel.setSwitchBtn(false);
            settingsModels.add(settingsModel);


            return settingsModels;
        }

        /**
         * Builds the eight language choices with ids 0 to 7 in list order, so each entry's id
         * equals its index. SettingActivity matches the saved language by this id to re-check it.
         * Each entry holds a display name, a short code that attachBaseContext and SetLg turn into
         * a Locale, and a localization string, all read from resources.
         */
        public List<LanguageModel> GetLanguageList() {
            List<LanguageModel> languageModels = new ArrayList<>();

            LanguageModel languageModel = new LanguageModel();
            languageModel.setId(0);
            languageModel.setSelectedLanguage(Enums.Settings.SelectedLanguage);
            languageModel.setName(getString(R.string.lang_german));
            languageModel.setLanguage(getString(R.string.lang_german_short));
            languageModel.setLocalization(getString(R.string.lang_german_local));
            languageModels.add(languageModel);

            languageModel = new LanguageModel();
            languageModel.setId(1);
            languageModel.setSelectedLanguage(Enums.Settings.SelectedLanguage);
            languageModel.setName(getString(R.string.lang_arabic));
            languageModel.setLanguage(getString(R.string.lang_arabic_short));
            languageModel.setLocalization(getString(R.string.lang_arabic_local));
            languageModels.add(languageModel);

            languageModel = new LanguageModel();
            languageModel.setId(2);
            languageModel.setSelectedLanguage(Enums.Settings.SelectedLanguage);
            languageModel.setName(getString(R.string.lang_chinese));
            languageModel.setLanguage(getString(R.string.lang_chinese_short));
            languageModel.setLocalization(getString(R.string.lang_chinese_local));
            languageModels.add(languageModel);

            languageModel = new LanguageModel();
            languageModel.setId(3);
            languageModel.setSelectedLanguage(Enums.Settings.SelectedLanguage);
            languageModel.setName(getString(R.string.lang_english));
            languageModel.setLanguage(getString(R.string.lang_english_short));
            languageModel.setLocalization(getString(R.string.lang_english_local));
            languageModels.add(languageModel);

            languageModel = new LanguageModel();
            languageModel.setId(4);
            languageModel.setSelectedLanguage(Enums.Settings.SelectedLanguage);
            languageModel.setName(getString(R.string.lang_french));
            languageModel.setLanguage(getString(R.string.lang_french_short));
            languageModel.setLocalization(getString(R.string.lang_french_local));
            languageModels.add(languageModel);

            languageModel = new LanguageModel();
            languageModel.setId(5);
            languageModel.setSelectedLanguage(Enums.Settings.SelectedLanguage);
            languageModel.setName(getString(R.string.lang_hindi));
            languageModel.setLanguage(getString(R.string.lang_hindi_short));
            languageModel.setLocalization(getString(R.string.lang_hindi_local));
            languageModels.add(languageModel);

            languageModel = new LanguageModel();
            languageModel.setId(6);
            languageModel.setSelectedLanguage(Enums.Settings.SelectedLanguage);
            languageModel.setName(getString(R.string.lang_spanish));
            languageModel.setLanguage(getString(R.string.lang_spanish_short));
            languageModel.setLocalization(getString(R.string.lang_spanish_local));
            languageModels.add(languageModel);

            languageModel = new LanguageModel();
            languageModel.setId(7);
            languageModel.setSelectedLanguage(Enums.Settings.SelectedLanguage);
            languageModel.setName(getString(R.string.lang_turkish));
            languageModel.setLanguage(getString(R.string.lang_turkish_short));
            languageModel.setLocalization(getString(R.string.lang_turkish_local));
            languageModels.add(languageModel);


            return languageModels;
        }

}

/*
 * Application subclass that keeps app-wide settings in one private SharedPreferences file,
 * "MyPref". onCreate stores the instance, preference file, editor and PackageManager in fields
 * that every getter and setter uses, so none of them work before onCreate has run. Scalar settings
 * are stored directly, while lists and model objects are stored as Gson JSON strings and decoded
 * on each read.
 */
package zalritra.com.appupdate;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import zalritra.com.appupdate.models.AppModel;
import zalritra.com.appupdate.models.Enums;
import zalritra.com.appupdate.models.LanguageModel;
import zalritra.com.appupdate.models.NotifyDayModel;
import zalritra.com.appupdate.services.CheckService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

public class AppController extends Application {

    public static AppController mInstance;
    public String TAG = AppController.class.getSimpleName();
    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;
    public Gson gson = new Gson();
    public PackageManager packageManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null.
        mInstance = this;
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // One static editor is shared by every setter, and each setter commits right after its
        // put.
        editor = pref.edit();
        packageManager = getPackageManager();
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public void setSelectedActivity(int section) {
        editor.putInt("SelectedActivity", section);
        // commit writes to disk synchronously on the calling thread; its boolean result is ignored
        // here and in the other setters.
        editor.commit();
    }

    public int getSelectedActivity() {
        return pref.getInt("SelectedActivity", 0);
    }

    public void setPrefAppList(List<AppModel> arrayListModel) {
        editor.putString(Enums.SPKeys.AppListModel.toString(), new Gson().toJson(arrayListModel));
        editor.commit();
    }

    public List<AppModel> getPrefAppList() {
        Gson gson = new Gson();
        // When nothing is stored, json is null and Gson returns null, so callers get null rather
        // than an empty list.
        String json = pref.getString(Enums.SPKeys.AppListModel.toString(), null);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds AppModel
        // objects instead of generic maps.
        Type type = new TypeToken<ArrayList<AppModel>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public boolean getReminderStatus() {
        // Reminders read as on until they are first turned off.
        return pref.getBoolean(Enums.Settings.ReminderStatus.toString(), true);
    }

    public void setReminderStatus(boolean on) {
        editor.putBoolean(Enums.Settings.ReminderStatus.toString(), on);
        editor.commit();
    }

    public int getHour() {
        // Together with getMin, an unset time defaults to 12:30.
        return pref.getInt(Enums.Settings.Hour.toString(), 12);
    }

    public void setHour(int hour) {
        editor.putInt(Enums.Settings.Hour.toString(), hour);
        editor.commit();
    }

    public int getMin() {
        return pref.getInt(Enums.Settings.Min.toString(), 30);
    }

    public void setMin(int min) {
        editor.putInt(Enums.Settings.Min.toString(), min);
        editor.commit();
    }

    public int getPeriod() {
        // An unset period falls back to the value of NotifyDay.Daily.
        return pref.getInt(Enums.Settings.Period.toString(), Enums.NotifyDay.Daily.getValue());
    }

    public void setPeriod(int period) {
        editor.putInt(Enums.Settings.Period.toString(), period);
        editor.commit();
    }

    public void putSettingsKey(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getSettingsKey(String key) {
        // Any key never written reads as true, matching getReminderStatus.
        return pref.getBoolean(key, true);
    }

    public int getAds() {
        return pref.getInt(Enums.SPKeys.AdViewCounter.toString(), 0);
    }


    public void setAds(int count) {
        editor.putInt(Enums.SPKeys.AdViewCounter.toString(), count);
        editor.commit();
    }

    public void setSelectedNotifyDay(NotifyDayModel notifyDayModel) {
        editor.putString(Enums.Settings.NotifyDay.toString(), gson.toJson(notifyDayModel));
        editor.commit();
    }

    public NotifyDayModel getSelectedNotifyDay() {
        // The fallback is the JSON of getDefaultNotifyDay, so an unset key decodes to the Daily
        // model with id 0.
        return gson.fromJson(pref.getString(Enums.Settings.NotifyDay.toString(), gson.toJson(getDefaultNotifyDay())), NotifyDayModel.class);
    }

    public void setSelectedLanguage(LanguageModel languageModel) {
        editor.putString(Enums.Settings.SelectedLanguage.toString(), gson.toJson(languageModel));
        editor.commit();
    }

    public LanguageModel getSelectedLanguage() {
        // An unset key decodes to the English model from getDefaultLng.
        return gson.fromJson(pref.getString(Enums.Settings.SelectedLanguage.toString(), gson.toJson(getDefaultLng())), LanguageModel.class);
    }

    public void startCheckService() {
        startService(new Intent(getBaseContext(), CheckService.class));
    }

    public void setNewVersionAppListModel(List<AppModel> newAppVersion) {
        // This key is shared with setNewVersionAppList, so whichever setter ran last decides what
        // both getters read.
        editor.putString("ArrayListModel", gson.toJson(newAppVersion));
        editor.commit();
    }

    public List<AppModel> getNewVersionAppListModel() {
        Gson gson = new Gson();
        String json = pref.getString("ArrayListModel", null);
        Type type = new TypeToken<ArrayList<AppModel>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void setNewVersionAppList(List<String> appVersion) {
        editor.putString("ArrayListModel", gson.toJson(appVersion));
        editor.commit();
    }

    public List<String> getNewVersionAppList() {
        Gson gson = new Gson();
        // The same stored JSON as getNewVersionAppListModel is decoded here with String elements.
        String json = pref.getString("ArrayListModel", null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public NotifyDayModel getDefaultNotifyDay() {
        NotifyDayModel notifyDayModel = new NotifyDayModel();
        notifyDayModel.setNotifyDay(Enums.NotifyDay.Daily);
        notifyDayModel.setId(0);
        // The name comes from string resources, so it follows the device's current locale.
        notifyDayModel.setName(getString(R.string.daily));
        return notifyDayModel;
    }

    public LanguageModel getDefaultLng() {
        LanguageModel languageModel = new LanguageModel();
        languageModel.setId(3);
        // The enum constant used for the settings key is stored in the model.
        languageModel.setSelectedLanguage(Enums.Settings.SelectedLanguage);
        languageModel.setName(getString(R.string.lang_english));
        languageModel.setLanguage(getString(R.string.lang_english_short));
        languageModel.setLocalization(getString(R.string.lang_english_local));
        return languageModel;
    }

    public String GetAppVersion() {
        try {
            PackageInfo packageInfo;
            // The package name is resolved through ApplicationInfo and then used to look up this
            // app's own PackageInfo.
            packageInfo = packageManager.getPackageInfo(getPackageManager().getApplicationInfo(getPackageName(), 0).packageName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Reached only when the lookup throws NameNotFoundException, after its stack trace is
        // printed.
        return null;
    }
}

package zalritra.com.appupdate.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import org.jsoup.Jsoup;

import zalritra.com.appupdate.AppController;
import zalritra.com.appupdate.models.Enums;

import java.util.ArrayList;
import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

/**
 * Started by the reminder alarm: asks the store for the current version of each installed user app
 * and notifies about those whose store version differs from the installed one.
 */
public class CheckService extends IntentService {

    public String TAG = CheckService.class.getSimpleName();

    public CheckService() {
        super("CheckService");
    }

    /**
     * IntentService runs this on its worker thread, one intent at a time, so the blocking network
     * calls are allowed here.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Controller controller = new Controller(this);
        // When offline, nothing is requested and nothing is posted.
        if (!controller.isNetworkAvailable())
            return;

        AppController appController = AppController.getInstance();
        // The "StoreUrl" preference points the check at another store address.
        String storeUrl = AppController.pref.getString("StoreUrl", getString(R.string.store_details_url));
        List<String> newVersionAppList = new ArrayList<>();
        // false: only user apps are checked, and system apps never are.
        for (String packageName : controller.getInstalledPackageNames(false)) {
            try {
                // When no element matches, first() returns null, and text() then throws into the
                // catch below.
                String storeVersion = Jsoup.connect(storeUrl + packageName).get().select("[itemprop=softwareVersion]").first().text();
                // This is plain string equality, not a version order. Store "1.1" against
                // installed "1.0" counts, and so would an older store version; "2.0" against "2.0"
                // does not.
                if (!storeVersion.equals(controller.getAppDetailByPackageName(packageName).getAppVersion()))
                    newVersionAppList.add(packageName);
            } catch (Exception e) {
                // A page that is missing or cannot be read skips this app.
                Log.d(TAG, packageName + ": " + e);
            }
        }

        // A check that finds nothing posts no notification.
        if (!newVersionAppList.isEmpty()) {
            // Stored before notifying, because the list opened from the notification reads its
            // mode from appController.
            appController.setSelectedActivity(Enums.GoActivity.UpdateAppList.getValue());
            controller.sendNotifyAvailableNVApps(newVersionAppList);
        }
    }
}

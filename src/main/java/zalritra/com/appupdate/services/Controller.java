/*
 * Gathers facts about installed packages and turns a list of packages with newer versions into
 * user feedback. That list is stored in AppController, shown as a launcher badge count and
 * announced through NotificationScheduler. It also builds a short list of promoted apps that are
 * not yet installed and opens their store pages. Each instance keeps the Context it was built with
 * and uses it for every package, connectivity, badge and resource call.
 */
package zalritra.com.appupdate.services;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import zalritra.com.appupdate.AppController;
import zalritra.com.appupdate.activities.AppUpdateListActivity;
import zalritra.com.appupdate.models.AdGameModel;
import zalritra.com.appupdate.models.AppModel;

import com.github.arturogutierrez.Badges;
import com.github.arturogutierrez.BadgesNotSupportedException;

import java.util.ArrayList;
import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

public class Controller {


    public Context context;
    public AppController appController;
    public PackageManager packageManager;
    public Controller(Context context) {
        this.context = context;
        appController = AppController.getInstance();
        packageManager = context.getPackageManager();
    }



    /**
     * Fills an AppModel from the package manager. If the package is not installed,
     * NameNotFoundException is printed and a model with no fields set is returned, never null.
     */
    public AppModel getAppDetailByPackageName(String packageName) {
        AppModel appModel =  new AppModel();
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            // ApplicationInfo supplies the label, APK path and icon. PackageInfo supplies the
            // version name and the first-install and last-update times in epoch milliseconds.
            PackageInfo packageInfo = packageManager.getPackageInfo(applicationInfo.packageName,0);

            appModel.setAppName(applicationInfo.loadLabel(packageManager).toString());
            appModel.setAppPackageName(packageName);
            appModel.setAppSourceDir(applicationInfo.publicSourceDir);
            appModel.setAppVersion(packageInfo.versionName);
            appModel.setAppInstalledDate(packageInfo.firstInstallTime);
            appModel.setAppUpdateDate(packageInfo.lastUpdateTime);
            appModel.setAppIcon(applicationInfo.loadIcon(packageManager));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appModel;
    }

    /**
     * Package names of the installed apps that are system apps, or of those that are not.
     */
    public List<String> getInstalledPackageNames(boolean systemApps) {
        List<String> packageNames = new ArrayList<>();
        for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(0)) {
            // The bit test is true for system apps, and comparing it with systemApps keeps one
            // group. For example, systemApps false keeps a package whose flags lack FLAG_SYSTEM.
            if (((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == systemApps)
                packageNames.add(applicationInfo.packageName);
        }
        return packageNames;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available, and no active network gives
        // false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * The badge is cleared before the new list is stored, then set to the list size, then a
     * notification is posted. For three apps, the badge shows 3 and the notifyUpdateCount text is
     * formatted with 3. An empty list still posts a notification, with count 0.
     */
    public void sendNotifyAvailableNVApps(List<String> newVersionAppList){
        ClearBadge();
        appController.setNewVersionAppList(newVersionAppList);
        SetBadge(newVersionAppList.size());
        NotificationScheduler.showNotification(this.context, AppUpdateListActivity.class, context.getString(R.string.notification_title)
                ,context.getString(R.string.notifyUpdateCount, newVersionAppList.size()));
    }
    /**
     * Launchers without badge support throw BadgesNotSupportedException. It is logged here rather
     * than passed to the caller.
     */
    public void SetBadge(int count)
    {
        try {
            Badges.setBadge(context, count);
        } catch (BadgesNotSupportedException badgesNotSupportedException) {
            Log.d("Badge Error :", badgesNotSupportedException.getMessage());
        }
    }

    public void ClearBadge() {
        try {
            Badges.removeBadge(context);
            // After removing the badge, the count is also set to 0.
            Badges.setBadge(context, 0);
        } catch (BadgesNotSupportedException badgesNotSupportedException) {
            Log.d("Badge Error :", badgesNotSupportedException.getMessage());
        }
    }

    /**
     * Builds three fixed entries, each with a title from resources, a package name in appUrl, an
     * icon, a rating string and an installed flag. Only the entries not installed are returned, so
     * the result holds zero to three items.
     */
    public List<AdGameModel> GetAdGameList()
    {
        List<AdGameModel> appGameList = new ArrayList<>();
        ArrayList<AdGameModel> finalList = new ArrayList<>();
        AdGameModel adGameModel = new AdGameModel();
        adGameModel.setTitle(context.getResources().getString(R.string.ad_my_android));
        adGameModel.setAppUrl("com.artemitsoftapp.myandroid");
        // The icon field holds the mipmap resource id as decimal text, so a reader must parse it
        // back to an int to load it.
        adGameModel.setIcon(String.valueOf(R.mipmap.icon_myandroid));
        adGameModel.setDownload(AppInstalledOrNot(adGameModel.getAppUrl()));
        adGameModel.setStar("4.4");
        appGameList.add(adGameModel);
        AdGameModel adGameModelDrK = new AdGameModel();
        adGameModelDrK.setTitle(context.getResources().getString(R.string.ad_drink_water));
        adGameModelDrK.setAppUrl("com.artemitsoftapp.waterreminder");
        adGameModelDrK.setIcon(String.valueOf(R.mipmap.icon_drink_water));
        adGameModelDrK.setDownload(AppInstalledOrNot(adGameModelDrK.getAppUrl()));
        adGameModelDrK.setStar("4.2");
        appGameList.add(adGameModelDrK);

        AdGameModel adGameModelBMI = new AdGameModel();
        adGameModelBMI.setTitle(context.getResources().getString(R.string.ad_bmi_calculator));
        adGameModelBMI.setAppUrl("com.artemitsoftapp.bmicalculator");
        adGameModelBMI.setIcon(String.valueOf(R.mipmap.icon_bmi_calculator));
        adGameModelBMI.setDownload(AppInstalledOrNot(adGameModelBMI.getAppUrl()));
        adGameModelBMI.setStar("4.3");
        appGameList.add(adGameModelBMI);



        // Only advertise apps that are not installed yet
        for (AdGameModel adGame : appGameList)
        {
            if(!adGame.isDownload())
                finalList.add(adGame);
        }


        return finalList;

    }

    public boolean AppInstalledOrNot(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Only whether the lookup succeeds matters. NameNotFoundException means the package is
            // not installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }
    /**
     * The market: URI is tried first so a store app can open the page. If no activity handles it,
     * the same package id is opened as an http store URL. Both paths use the same slide
     * transition.
     */
    public static void GoPlayStore(Activity activity, String packageName)
    {
        String url = "market://details?id="+packageName;
        try {
            Intent uriIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(uriIntent);
            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
        catch (ActivityNotFoundException ex) {
            Intent uriIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+packageName));
            activity.startActivity(uriIntent);
            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }
}

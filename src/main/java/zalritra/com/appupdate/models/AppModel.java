/*
 * Describes one installed app and supplies three shared comparators for ordering lists of these
 * objects: by name ignoring case, by installed date, and by update date. The comparators are
 * static, so replacing one through its setter changes the ordering for every caller in the
 * process. Each comparator casts both arguments to AppModel, so sorting a list that holds any
 * other type throws ClassCastException.
 */
package zalritra.com.appupdate.models;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.Comparator;

public class AppModel implements Serializable {
    /**
     * Public as well as exposed through a getter and setter, so code can reassign it directly and
     * bypass setSortByAppName.
     */
    public static Comparator<Object> sortByAppName = new SortByAppName();
    /**
     * Orders newest update first, because its compare swaps the two arguments.
     */
    private static Comparator<Object> sortByAppUpdateDate = new SortByAppUpdateDate();
    /**
     * Orders by installed date, ascending.
     */
    private static Comparator<Object> sortByAppInstalledDate = new SortByAppInstalledDate();
    private String appName;
    private Drawable appIcon;
    private String appPackageName;
    private String appSourceDir;
    private String appVersion;
    /**
     * Not set by either constructor, so it stays null until setNewUpdate is called.
     */
    private String newUpdate;
    private long appInstalledDate;
    private long appUpdateDate;
    private int appType;
    private int id;

    /**
     * Sets seven of the fields; newUpdate stays null and appType and id stay 0.
     */
    public AppModel(String appName, Drawable appIcon, String appPackageName, String appSourceDir, String appVersion, long appInstalledDate, long appUpdateDate) {

        this.appName = appName;
        this.appIcon = appIcon;
        this.appPackageName = appPackageName;
        this.appSourceDir = appSourceDir;
        this.appVersion = appVersion;
        this.appInstalledDate = appInstalledDate;
        this.appUpdateDate = appUpdateDate;
    }

    /**
     * Leaves every field at its default: null references and zero numbers.
     */
    public AppModel() {

    }

    public static Comparator<Object> getSortByAppName() {
        return sortByAppName;
    }


    /**
     * Replaces the comparator for every user of the class, not only for this caller.
     */
    public static void setSortByAppName(Comparator<Object> sortByAppName) {
        AppModel.sortByAppName = sortByAppName;
    }


    public static Comparator<Object> getSortByAppInstalledDate() {
        return sortByAppInstalledDate;
    }

    /**
     * Like the other static setters, this affects all later sorts that fetch the comparator
     * through the getter.
     */
    public static void setSortByAppInstalledDate(Comparator<Object> sortByAppInstalledDate) {
        AppModel.sortByAppInstalledDate = sortByAppInstalledDate;
    }

    public static Comparator<Object> getSortByAppUpdateDate() {
        return sortByAppUpdateDate;
    }


    public static void setSortByAppUpdateDate(Comparator<Object> sortByAppUpdateDate) {
        AppModel.sortByAppUpdateDate = sortByAppUpdateDate;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }


    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppSourceDir() {
        return appSourceDir;
    }

    public void setAppSourceDir(String appSourceDir) {
        this.appSourceDir = appSourceDir;
    }

    public long getAppUpdateDate() {
        return appUpdateDate;
    }

    public void setAppUpdateDate(long appUpdateDate) {
        this.appUpdateDate = appUpdateDate;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public long getAppInstalledDate() {
        return appInstalledDate;
    }

    public void setAppInstalledDate(long appInstalledDate) {
        this.appInstalledDate = appInstalledDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewUpdate() {
        return newUpdate;
    }

    public void setNewUpdate(String newUpdate) {
        this.newUpdate = newUpdate;
    }

    private static class SortByAppName implements Comparator<Object> {
        @Override
        public int compare(Object ob1, Object ob2) {

            // Both names are upper-cased before comparing, so "apple" and "Banana" compare as
            // "APPLE" against "BANANA" and apple sorts first; a null name on either side throws
            // NullPointerException.
            return ((AppModel) ob1).getAppName().toUpperCase().compareTo(((AppModel) ob2).getAppName().toUpperCase());
        }
    }

    private static class SortByAppInstalledDate implements Comparator<Object> {
        @Override
        public int compare(Object ob1, Object ob2) {
            // Boxes the first date and compares it to the second, giving ascending order: dates
            // 100 and 200 return a negative value, so 100 comes first.
            return Long.valueOf(((AppModel) ob1).getAppInstalledDate()).compareTo(((AppModel) ob2).getAppInstalledDate());
        }
    }

    private static class SortByAppUpdateDate implements Comparator<Object> {
        @Override
        public int compare(Object ob1, Object ob2) {
            // Arguments are reversed compared with the installed-date comparator: for update dates
            // a=100 and b=200 it evaluates 200 compared with 100, which is positive, so b (the
            // newer one) sorts before a.
            return Long.valueOf(((AppModel) ob2).getAppUpdateDate()).compareTo(((AppModel) ob1).getAppUpdateDate());
        }
    }
}

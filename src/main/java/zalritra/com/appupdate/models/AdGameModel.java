/*
 * Holds one listed app entry (id, icon, title, app URL, download flag and star text) in public
 * fields, with getters and setters that read and write those same fields, so callers can use
 * either form.
 */
package zalritra.com.appupdate.models;

public class AdGameModel {

    public int id;
    public String Icon;
    public String Title;
    public String AppUrl;
    /**
     * The field and the isDownload() accessor share a name, which Java allows because fields and
     * methods live in separate namespaces.
     */
    public boolean isDownload;
    public String Star;

    public String getStar() {
        return Star;
    }

    public void setStar(String star) {
        Star = star;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    public void setAppUrl(String appUrl) {
        AppUrl = appUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}

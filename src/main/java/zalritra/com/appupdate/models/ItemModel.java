package zalritra.com.appupdate.models;

/**
 * One home menu entry; the id is a GoActivity value and the icon a resource id held as text.
 */
public class ItemModel {

    /**
     * The fields are public and the accessors read and write them directly, so both ways see the
     * same value.
     */
    public int id;
    public String Icon;
    public String Title;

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

/*
 * Describes one settings row (id, icon text, title, subtitle, category and switch state) and links
 * it to an Enums.Settings key, with public fields that the getters and setters read and write
 * directly.
 */
package zalritra.com.appupdate.models;

public class SettingsModel {
    public int id;
    /**
     * Held as a String rather than a resource id, the same way AdGameModel keeps its Icon.
     */
    public String Icon;
    public String Title;
    public String SubTitle;
    public String Category;
    /**
     * Defaults to false until setSwitchBtn is called.
     */
    public boolean SwitchBtn;
    /**
     * Identifies which setting the row stands for; it is null until set, so code that switches on
     * it must set it first.
     */
    public Enums.Settings constants;

    public Enums.Settings getConstants() {
        return constants;
    }

    public void setConstants(Enums.Settings constants) {
        this.constants = constants;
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

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public boolean isSwitchBtn() {
        return SwitchBtn;
    }

    public void setSwitchBtn(boolean switchBtn) {
        SwitchBtn = switchBtn;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }
}

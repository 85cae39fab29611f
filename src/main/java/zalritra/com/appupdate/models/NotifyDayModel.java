/*
 * Pairs one Enums.NotifyDay interval with its display name, a selection flag and a boxed id that
 * stays null until set; toString yields the name.
 */
package zalritra.com.appupdate.models;

public class NotifyDayModel {
    private Enums.NotifyDay notifyDay;
    private String Name;
    private boolean Selected;
    private Integer id;

    public Enums.NotifyDay getNotifyDay() {
        return notifyDay;
    }

    public void setNotifyDay(Enums.NotifyDay notifyDay) {
        this.notifyDay = notifyDay;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    @Override
    public String toString() {
        // Returns Name, so string-based displays show the name, or null when it was never set.
        return Name;
    }
}

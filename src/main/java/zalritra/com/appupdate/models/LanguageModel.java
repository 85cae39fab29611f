/*
 * Describes one selectable language: a display name, selection flag, id, a language code with a
 * fallback to the device locale, a localization string and an Enums.Settings value.
 */
package zalritra.com.appupdate.models;

import java.util.Locale;

public class LanguageModel {
    private String Localization;
    private String Name;
    private boolean Selected;
    /**
     * Boxed Integer, so it is null until setId is called.
     */
    private Integer id;
    private Enums.Settings selectedLanguage;
    private String Language;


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

    public Enums.Settings getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(Enums.Settings selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    /**
     * Never returns null from the field alone: when Language is unset it falls back to the default
     * locale's language code, for example "en" when the default locale is English (US).
     */
    public String getLanguage() {
        if (Language == null)
            return Locale.getDefault().getLanguage();
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }


    public String getLocalization() {
        return Localization;
    }

    /**
     * Stored as given, with no fallback, unlike getLanguage.
     */
    public void setLocalization(String localizeStr) {
        Localization = localizeStr;
    }

    @Override
    public String toString() {
        return Name;
    }
}

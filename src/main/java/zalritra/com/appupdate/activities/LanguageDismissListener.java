package zalritra.com.appupdate.activities;

import android.content.DialogInterface;

/**
 * Stateless dialog click listener that sends each click, with its dialog and button index, to
 * SettingActivity.dismissLanguage, which closes the dialog.
 */
public final class LanguageDismissListener implements DialogInterface.OnClickListener {

    public static final LanguageDismissListener INSTANCE = new LanguageDismissListener();

    /**
     * A private constructor, so every user shares INSTANCE.
     */
    private LanguageDismissListener() {
    }

    /**
     * Both arguments are passed on unchanged, so SettingActivity decides what the button index
     * means.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingActivity.dismissLanguage(dialogInterface, i);
    }
}

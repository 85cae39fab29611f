package zalritra.com.appupdate.activities;

import android.content.DialogInterface;

/**
 * Stateless dialog click listener that passes every click, with its dialog and button index, to
 * SettingActivity.dismissNotifySound, which closes the dialog.
 */
public final class NotifySoundDismissListener implements DialogInterface.OnClickListener {

    public static final NotifySoundDismissListener INSTANCE = new NotifySoundDismissListener();

    /**
     * A private constructor, so every user shares INSTANCE.
     */
    private NotifySoundDismissListener() {
    }

    /**
     * Both arguments are passed on unchanged, so SettingActivity decides what the button index
     * means.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingActivity.dismissNotifySound(dialogInterface, i);
    }
}

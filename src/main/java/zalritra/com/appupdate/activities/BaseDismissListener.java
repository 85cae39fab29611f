/*
 * Dialog button listener that dismisses its dialog whatever button is pressed, shared through one
 * stateless INSTANCE.
 */
package zalritra.com.appupdate.activities;

import android.content.DialogInterface;

public final class BaseDismissListener implements DialogInterface.OnClickListener {

    public static final BaseDismissListener INSTANCE = new BaseDismissListener();

    private BaseDismissListener() {
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

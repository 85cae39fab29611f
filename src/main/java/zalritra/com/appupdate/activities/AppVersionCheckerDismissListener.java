/*
 * A single shared, stateless dialog button listener: every click dismisses the dialog, whatever
 * button index it gets, and the private constructor leaves INSTANCE as the only object.
 */
package zalritra.com.appupdate.activities;

import android.content.DialogInterface;

public final class AppVersionCheckerDismissListener implements DialogInterface.OnClickListener {

    public static final AppVersionCheckerDismissListener INSTANCE = new AppVersionCheckerDismissListener();

    private AppVersionCheckerDismissListener() {
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

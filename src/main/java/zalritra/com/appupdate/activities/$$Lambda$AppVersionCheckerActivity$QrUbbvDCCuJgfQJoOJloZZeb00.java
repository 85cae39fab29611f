package zalritra.com.appupdate.activities;

import android.content.DialogInterface;

/**
 * Dialog click listener for AppVersionCheckerActivity. It only closes the dialog and keeps no
 * state, so one shared instance is enough.
 */
public final class $$Lambda$AppVersionCheckerActivity$QrUbbvDCCuJgfQJoOJloZZeb00 implements DialogInterface.OnClickListener {

    public static final $$Lambda$AppVersionCheckerActivity$QrUbbvDCCuJgfQJoOJloZZeb00 INSTANCE = new $$Lambda$AppVersionCheckerActivity$QrUbbvDCCuJgfQJoOJloZZeb00();

    private $$Lambda$AppVersionCheckerActivity$QrUbbvDCCuJgfQJoOJloZZeb00() {
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

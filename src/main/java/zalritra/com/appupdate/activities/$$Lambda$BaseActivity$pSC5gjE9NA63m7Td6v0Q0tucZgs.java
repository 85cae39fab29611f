package zalritra.com.appupdate.activities;

import android.content.DialogInterface;

/**
 * Dialog click listener for BaseActivity. It dismisses the dialog and does nothing else, so a
 * single shared instance is reused.
 */
public final class $$Lambda$BaseActivity$pSC5gjE9NA63m7Td6v0Q0tucZgs implements DialogInterface.OnClickListener {

    public static final $$Lambda$BaseActivity$pSC5gjE9NA63m7Td6v0Q0tucZgs INSTANCE = new $$Lambda$BaseActivity$pSC5gjE9NA63m7Td6v0Q0tucZgs();

    private $$Lambda$BaseActivity$pSC5gjE9NA63m7Td6v0Q0tucZgs() {
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

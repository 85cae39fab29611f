package zalritra.com.appupdate.activities;

import android.content.DialogInterface;

/**
 * Stateless dialog click listener that sends each click, with its dialog and button index, to
 * SettingActivity's SetLanguage handler.
 */
public final class $$Lambda$SettingActivity$UlfEzTSRuqtQPfDLPMPGiAk5pc implements DialogInterface.OnClickListener {

    public static final $$Lambda$SettingActivity$UlfEzTSRuqtQPfDLPMPGiAk5pc INSTANCE = new $$Lambda$SettingActivity$UlfEzTSRuqtQPfDLPMPGiAk5pc();

    private $$Lambda$SettingActivity$UlfEzTSRuqtQPfDLPMPGiAk5pc() {
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingActivity._lambda$SetLanguage$6(dialogInterface, i);
    }
}

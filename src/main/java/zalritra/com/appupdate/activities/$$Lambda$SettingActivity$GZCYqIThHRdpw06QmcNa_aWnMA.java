package zalritra.com.appupdate.activities;

import android.content.DialogInterface;

/**
 * Stateless dialog click listener that passes every click, with its dialog and button index, to
 * SettingActivity's SetNotifySound handler.
 */
public final class $$Lambda$SettingActivity$GZCYqIThHRdpw06QmcNa_aWnMA implements DialogInterface.OnClickListener {

    public static final $$Lambda$SettingActivity$GZCYqIThHRdpw06QmcNa_aWnMA INSTANCE = new $$Lambda$SettingActivity$GZCYqIThHRdpw06QmcNa_aWnMA();

    private $$Lambda$SettingActivity$GZCYqIThHRdpw06QmcNa_aWnMA() {
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingActivity._lambda$SetNotifySound$3(dialogInterface, i);
    }
}

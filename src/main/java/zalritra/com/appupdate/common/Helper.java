package zalritra.com.appupdate.common;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import softwareupdate.googleandroidappupdates.software.fest.R;

/**
 * Screen helpers shared by the activities.
 */
public class Helper {

    public Activity activity;

    public Helper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Paints the status bar in the theme's dark primary colour; before Lollipop it cannot be set.
     */
    public void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor has an effect only while the window draws the system bar
            // backgrounds, so this flag must be set first.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
    }
}

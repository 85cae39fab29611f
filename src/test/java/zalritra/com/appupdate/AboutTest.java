/*
 * Starts AboutActivity through Robolectric and checks the name and version text views. The
 * expected strings depend on the built resources and on the version that appController reports for
 * the installed app.
 */
package zalritra.com.appupdate;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalritra.com.appupdate.activities.AboutActivity;

import softwareupdate.googleandroidappupdates.software.fest.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsNameAndVersion() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("App Update", ((TextView) about.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tvAppVersion)).getText().toString());
    }
}

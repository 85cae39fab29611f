/*
 * Fills the About screen after BaseActivity's setup: it inflates the layout, makes the toolbar the
 * action bar with a back icon, tints the status bar, and writes the version that the inherited
 * appController reports into the version format string.
 */
package zalritra.com.appupdate.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import zalritra.com.appupdate.common.Helper;

import softwareupdate.googleandroidappupdates.software.fest.R;

/**
 * Shows the app's name and its installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.about);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        // getSupportActionBar is non-null only because setSupportActionBar ran first.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Helper helper = new Helper(this);
        helper.setStatusBarColor();

        ((TextView) findViewById(R.id.tvAppName)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tvAppVersion)).setText(getString(R.string.tvVersion, appController.GetAppVersion()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
        // Returns true for every item, so items other than home are consumed without any action.
        return true;
    }
}

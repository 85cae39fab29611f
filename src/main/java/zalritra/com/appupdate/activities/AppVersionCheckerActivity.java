/*
 * Sets up the home screen: toolbar, status bar tint, the reminder alarm when reminders are on, and
 * the menu list built from MockData. A tap on one of three list modes stores that entry's id in
 * appController before opening AppUpdateListActivity, which reads the id in its own onCreate. The
 * options menu opens settings or feedback, or shares the app.
 */
package zalritra.com.appupdate.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import zalritra.com.appupdate.adapter.ItemAdapter;
import zalritra.com.appupdate.common.Helper;
import zalritra.com.appupdate.common.NotifyReminderRepository;
import zalritra.com.appupdate.feedback.FeedbackActivity;
import zalritra.com.appupdate.models.Enums;
import zalritra.com.appupdate.models.ItemModel;
import zalritra.com.appupdate.models.MockData;

import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

/**
 * Launcher screen: the home menu. The app list entries store their id as the selected activity
 * and open AppUpdateListActivity; the other entries have no screen yet.
 */
public class AppVersionCheckerActivity extends BaseActivity {

    public ListView lvMain;
    public List<ItemModel> itemModels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        Helper helper = new Helper(this);
        helper.setStatusBarColor();

        // Reminders are on until the user turns them off, so the first start already sets the alarm.
        if (appController.getReminderStatus())
            new NotifyReminderRepository(this).OnNotificationReminder();

        // Kept in a field because the click listener maps a position back to its entry; the
        // adapter shows the same list, so the positions match.
        itemModels = new MockData(this).GetAllItems();
        lvMain = (ListView) findViewById(R.id.lvMain);
        lvMain.setAdapter(new ItemAdapter(this, itemModels));
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int selected = itemModels.get(position).getId();
                // The new-version mode is not accepted here; CheckService stores it before it
                // notifies.
                if (selected == Enums.GoActivity.UserAppUpdate.getValue()
                        || selected == Enums.GoActivity.SystemAppUpdate.getValue()
                        || selected == Enums.GoActivity.UnInstallApp.getValue()) {
                    // Must come before startActivity, since the list screen chooses its title,
                    // source and button action from this stored value in onCreate. For example,
                    // tapping row 0 stores the user-app mode.
                    appController.setSelectedActivity(selected);
                    startActivity(new Intent(getApplicationContext(), AppUpdateListActivity.class));
                    // Placed right after startActivity, so it replaces the default animation for
                    // this transition.
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                startActivity(new Intent(getApplicationContext(), SettingActivity.class));
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                return true;
            case R.id.action_feedback:
                startActivity(new Intent(getApplicationContext(), FeedbackActivity.class));
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                return true;
            case R.id.action_share:
                ShareApp();
                return true;
            default:
                // Ids not handled here are left to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }
}

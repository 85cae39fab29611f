/*
 * Shows a name-sorted list of apps for the mode stored in appController; that mode picks the
 * toolbar title, where the package names come from, and what a row's button does. Names come
 * either from the stored new-version list or from Controller's installed list. Controller turns
 * each name into an AppModel, and ApplicationAdapter shows them. Whoever starts this screen must
 * store the mode first, as the home menu and CheckService do.
 */
package zalritra.com.appupdate.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import zalritra.com.appupdate.adapter.ApplicationAdapter;
import zalritra.com.appupdate.common.Helper;
import zalritra.com.appupdate.models.AppModel;
import zalritra.com.appupdate.models.Enums;
import zalritra.com.appupdate.models.ItemModel;
import zalritra.com.appupdate.models.MockData;
import zalritra.com.appupdate.services.Controller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

/**
 * Lists apps for the selected activity: user apps (update or uninstall), system apps, or the apps
 * the update check found with a new version.
 */
public class AppUpdateListActivity extends BaseActivity {

    public ListView lvAppList;
    public ApplicationAdapter applicationAdapter;
    public List<AppModel> appModels = new ArrayList<>();
    public Controller controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update_list);

        // Read once and kept final, so the listeners below act on the mode in force at creation.
        final int selectedActivity = appController.getSelectedActivity();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Default title, kept when no home entry's id equals the mode; if several match, the last
        // one wins.
        toolbar.setTitle(R.string.tvNewUpdateAvailable);
        for (ItemModel itemModel : new MockData(this).GetAllItems()) {
            if (itemModel.getId() == selectedActivity)
                toolbar.setTitle(itemModel.getTitle());
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Helper helper = new Helper(this);
        helper.setStatusBarColor();

        controller = new Controller(this);
        List<String> packageNames;
        // Only the new-version mode reads the stored list. Every other mode queries Controller and
        // passes true only for system apps, so the uninstall mode lists the same user apps as the
        // user mode.
        if (selectedActivity == Enums.GoActivity.UpdateAppList.getValue())
            packageNames = appController.getNewVersionAppList();
        else
            packageNames = controller.getInstalledPackageNames(selectedActivity == Enums.GoActivity.SystemAppUpdate.getValue());

        for (String name : packageNames)
            appModels.add(controller.getAppDetailByPackageName(name));
        // Sorted in place, before the adapter gets the list, so a row at position p always shows
        // appModels index p, which the row click below relies on.
        Collections.sort(appModels, AppModel.getSortByAppName());

        applicationAdapter = new ApplicationAdapter(this, R.layout.row_app_list, appModels);
        applicationAdapter.setCustomButtonListener(new ApplicationAdapter.CustomButtonListener() {
            @Override
            public void onButtonClickListener(AppModel listItem) {
                // Only the uninstall mode removes the package; rows in the user, system and
                // new-version modes send their button to goPlayApp.
                if (selectedActivity == Enums.GoActivity.UnInstallApp.getValue())
                    unInstallApp(listItem.getAppPackageName());
                else
                    goPlayApp(listItem.getAppPackageName());
            }
        });

        lvAppList = (ListView) findViewById(R.id.lvAppList);
        lvAppList.setAdapter(applicationAdapter);
        lvAppList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter holds, so the tapped row and the
                // launched package agree.
                launchApp(appModels.get(position).getAppPackageName());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
        return true;
    }
}

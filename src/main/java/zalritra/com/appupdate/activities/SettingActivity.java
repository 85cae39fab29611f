/*
 * Settings screen: rows built by BaseActivity.GetSettingList are shown in a ListView, and
 * AdGameModel entries from Controller in a RecyclerView. onCreate sets up the toolbar and the
 * helpers. onResume calls UpdateUI, which rebuilds both adapters so the subtitles reflect
 * AppController state after any change. A row tap is dispatched by the row's constant to the About
 * screen, the notification-period dialog or the language dialog. Each dialog holds the tapped
 * choice in a field until OK saves it to AppController; a language change then restarts the app's
 * task so every screen picks up the new locale.
 */
package zalritra.com.appupdate.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import zalritra.com.appupdate.AppController;
import zalritra.com.appupdate.adapter.AdGameAdapter;
import zalritra.com.appupdate.adapter.SettingAdapter;
import zalritra.com.appupdate.common.Helper;
import zalritra.com.appupdate.common.NotifyReminderRepository;
import zalritra.com.appupdate.models.AdGameModel;
import zalritra.com.appupdate.models.Enums;
import zalritra.com.appupdate.models.LanguageModel;
import zalritra.com.appupdate.models.NotifyDayModel;
import zalritra.com.appupdate.models.SettingsModel;
import zalritra.com.appupdate.services.Controller;

import java.util.ArrayList;
import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

public class SettingActivity extends BaseActivity {

    public ListView lvSettings;
    public SettingAdapter settingAdapter;

    public RecyclerView recyclerView;

    public List<SettingsModel> settingsModels;
    public List<AdGameModel> adGameModels = new ArrayList<>();
    /**
     * Pending choice of the period dialog, written by item taps and saved on OK.
     */
    public NotifyDayModel dayModel = new NotifyDayModel();
    public List<NotifyDayModel> dayModels = new ArrayList<>();
    /**
     * Pending choice of the language dialog, used the same way.
     */
    public LanguageModel languageModel = new LanguageModel();
    public List<LanguageModel> languageModels = new ArrayList<>();
    /**
     * Shadows BaseActivity's field of the same name; onCreate sets it from
     * AppController.getInstance().
     */
    public AppController appController;
    public Controller controller;
    public NotifyReminderRepository notifyReminderRepository;
    public Helper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_settings);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        helper = new Helper(this);
        helper.setStatusBarColor();

        appController = AppController.getInstance();
        // Created here because onResume runs after onCreate and reaches UpdateUI, which uses
        // controller.
        controller = new Controller(SettingActivity.this);

        notifyReminderRepository = new NotifyReminderRepository(this);

    }

    @Override
    public void onResume() {
        UpdateUI();
        super.onResume();
    }


    /**
     * The toolbar's back arrow finishes the screen with the slide-back animation. Every item,
     * handled or not, returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                SettingActivity.this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                return true;
            default:
                break;
        }
        return true;
    }


    public void UpdateUI() {
        lvSettings = (ListView) findViewById(R.id.lvSettings);

        settingsModels = GetSettingList();
        settingAdapter = new SettingAdapter(this.getApplicationContext(), 0, settingsModels);
        lvSettings.setAdapter(settingAdapter);

        lvSettings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // position indexes the same list that was handed to the adapter, so rows and
                // models stay aligned. Rows with no branch below (Reminder and AutoAppUpdate) get
                // no action from a row tap here.
                SettingsModel item = settingsModels.get(position);

                if (item.getConstants().equals(Enums.Settings.About)) {
                    startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                    SettingActivity.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                }


                if (item.getConstants().equals(Enums.Settings.NotifyDay)) {
                    SetNotifySound();
                }

                if (item.getConstants().equals(Enums.Settings.SelectedLanguage)) {
                    SetLanguage();
                }


            }
        });

        // The other-app list is fetched again on each UpdateUI call.
        adGameModels = controller.GetAdGameList();
        DividerItemDecoration itemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));

        // The maker's other apps; UpdateUI runs on every resume, so the divider is added once.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(itemDecor);
        recyclerView.setAdapter(new AdGameAdapter(this, adGameModels));
    }

    /**
     * Shows a single-choice dialog of the periods from GetNotifyDayList, with the saved one
     * checked.
     */
    public void SetNotifySound() {
        dayModels = GetNotifyDayList();

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        View alertDialogView = inflater.inflate(R.layout.alert_notification, null);
        builder.setView(alertDialogView);
        builder.setTitle(getString(R.string.tvNotifyDayChoose));
        ListView listView = (ListView) alertDialogView.findViewById(R.id.listRingtone);

        ArrayAdapter<NotifyDayModel> itemsAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, dayModels);
        listView.setAdapter(itemsAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int int_position, long id) {
                dayModel = dayModels.get(int_position);
            }

        });

        // Finds the saved period by display name; with none saved, the index stays 0 (Daily).
        // Example: a saved period whose name equals the FiveDay label gives index 2. A name saved
        // under another language matches no label, so index 0 is checked.
        int getIndexSave = 0;
        for (int i = 0; i < dayModels.size(); i++) {
            if (appController.getSelectedNotifyDay() == null)
                getIndexSave = 0;
            else {
                if (dayModels.get(i).getName().equals(appController.getSelectedNotifyDay().getName()))
                    getIndexSave = i;
            }
        }


        listView.setItemChecked(getIndexSave, true);
        // Pressing OK without tapping an item keeps the pre-checked entry
        dayModel = dayModels.get(getIndexSave);

        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Saves the pick. The reminder repository is called again only while reminders are
                // on, and then UpdateUI redraws the period subtitle.
                appController.setSelectedNotifyDay(dayModel);
                if (appController.getReminderStatus())
                    notifyReminderRepository.OnNotificationReminder();
                UpdateUI();
            }
        });
        // Cancel only closes the dialog; nothing is saved.
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();
    }

    public void SetLanguage() {
        languageModels = GetLanguageList();

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        View alertDialogView = inflater.inflate(R.layout.alert_language, null);
        builder.setView(alertDialogView);
        builder.setTitle(getString(R.string.tvLanguageChoose));
        ListView listView = (ListView) alertDialogView.findViewById(R.id.listLanguage);

        ArrayAdapter<LanguageModel> itemsAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, languageModels);
        listView.setAdapter(itemsAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int int_position, long id) {
                languageModel = languageModels.get(int_position);
            }

        });

        // Matches the saved language by id, which equals the list index; e.g. a saved id of 3
        // checks the fourth entry, English. With no saved language, index 0 is used.
        int getIndexSave = 0;
        for (int i = 0; i < languageModels.size(); i++) {
            if (appController.getSelectedLanguage() == null)
                getIndexSave = 0;
            else {
                if (languageModels.get(i).getId() == appController.getSelectedLanguage().getId())
                    getIndexSave = i;
            }
        }


        listView.setItemChecked(getIndexSave, true);
        // Pressing OK without tapping an item keeps the pre-checked entry
        languageModel = languageModels.get(getIndexSave);

        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Saves the choice, refreshes the rows, then restarts through SetLg.
                appController.setSelectedLanguage(languageModel);
                UpdateUI();
                SetLg();
            }


        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();
    }

    /**
     * Applies the saved language to this activity, finishes it, and starts the app's launch intent
     * with NEW_TASK and CLEAR_TASK. The whole task is replaced, so each new screen runs
     * attachBaseContext with the new locale. The restart plays a fade transition.
     */
    public void SetLg() {
        SetLanguage(appController.getSelectedLanguage().getLanguage());
        finish();
        Intent mStartActivity = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    static void dismissNotifySound(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissLanguage(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opens the tapped entry's app URL in the store through Controller.
     */
    public void onItemClick(AdGameModel adGameModel) {
        controller.GoPlayStore(SettingActivity.this, adGameModel.getAppUrl());
    }
}

/*
 * Builds the settings list. Each SettingsModel row gets a title, subtitle and icon, and a switch
 * when the model asks for one. The switch state is read from AppController when the row is
 * created. Toggling it either writes the value back through AppController or turns the reminder on
 * or off through NotifyReminderRepository. As in the day adapter, every position is its own view
 * type, so each row is set up once on inflation and is never rebound to another item.
 */
package zalritra.com.appupdate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import zalritra.com.appupdate.AppController;
import zalritra.com.appupdate.common.NotifyReminderRepository;
import zalritra.com.appupdate.models.Enums;
import zalritra.com.appupdate.models.SettingsModel;

import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

public class SettingAdapter extends ArrayAdapter<SettingsModel> {
    public Context context;
    private List<SettingsModel> settingsModels;
    /**
     * Shared controller that holds the saved reminder status and the settings keys read and
     * written below.
     */
    private AppController controller = AppController.getInstance();
    /**
     * Reassigned each time a row is inflated. The switch listener reads this field at toggle time,
     * so it uses the most recently created instance.
     */
    private NotifyReminderRepository notifyReminderRepository;

    public SettingAdapter(Context context, int resource, List<SettingsModel> settingsModels) {
        super(context, resource, settingsModels);
        this.settingsModels = settingsModels;
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        return this.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own type, so a recycled row returns only to its own position. This
        // keeps the inflation-only setup below correct.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_settings, null);
            SettingsModel model = settingsModels.get(position);
            if (model != null) {
                TextView textView = (TextView) convertView.findViewById(R.id.tvRowTitle);
                TextView textViewSub = (TextView) convertView.findViewById(R.id.tvRowSubTitle);
                ImageView imageView = (ImageView) convertView.findViewById(R.id.ivRowImage);
                Switch aSwitch = (Switch) convertView.findViewById(R.id.swBtn);
                notifyReminderRepository = new NotifyReminderRepository(this.context);
                if (model.isSwitchBtn()) {
                    aSwitch.setVisibility(View.VISIBLE);
                    // The checked state is set here, before any listener is attached, so restoring
                    // the saved value does not trigger the save logic below.
                    if (model.getConstants().equals(Enums.Settings.Reminder))
                        aSwitch.setChecked(controller.getReminderStatus());
                    if (model.getConstants().equals(Enums.Settings.AutoAppUpdate)) {
                        aSwitch.setChecked(controller.getSettingsKey(Enums.Settings.AutoAppUpdate.name()));
                        // The subtitle follows the saved value, as the model subtitle set below does.
                        textViewSub.setText(context.getResources().getString(controller.getSettingsKey(Enums.Settings.AutoAppUpdate.name()) ? R.string.setting_update_apps_subtitle_on : R.string.setting_update_apps_subtitle_off));
                    }
                } else {
                    aSwitch.setVisibility(View.GONE);
                }
                textView.setText(model.getTitle());
                // This replaces any subtitle set above with the model's own subtitle.
                textViewSub.setText(model.getSubTitle());
                imageView.setImageResource(Integer.parseInt(model.getIcon()));

                // Attached after the initial state is set, so it fires only on user toggles or
                // later setChecked calls.
                aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (model.getConstants().equals(Enums.Settings.Reminder)) {
                        if (isChecked) {
                            imageView.setImageResource(R.drawable.ic_notifications_on);
                            textViewSub.setText(this.context.getResources().getString(R.string.on));
                            notifyReminderRepository.OnNotificationReminder();
                        } else {
                            imageView.setImageResource(R.drawable.ic_notifications_off);
                            textViewSub.setText(this.context.getResources().getString(R.string.off));
                            notifyReminderRepository.OffNotificationReminder();
                        }
                    }
                    // A reminder row stops here. Only the auto update row goes on to store its new
                    // value.
                    if (!model.getConstants().equals(Enums.Settings.AutoAppUpdate)) return;
                    if (isChecked) {
                        textViewSub.setText(context.getResources().getString(R.string.setting_update_apps_subtitle_on));
                        // Saves under the enum name, which is the same key read when the row is
                        // created.
                        controller.putSettingsKey(Enums.Settings.AutoAppUpdate.name(), true);
                    } else {
                        textViewSub.setText(context.getResources().getString(R.string.setting_update_apps_subtitle_off));
                        controller.putSettingsKey(Enums.Settings.AutoAppUpdate.name(), false);
                    }
                });
            }
        }
        return convertView;
    }
}

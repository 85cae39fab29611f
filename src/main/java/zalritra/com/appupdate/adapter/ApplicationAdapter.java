/*
 * Binds a list of AppModel entries to rows that show an app's name, package, version, icon,
 * install date and update date, plus one action button per row. The button's label and colour come
 * from the activity value held by AppController. A click hands that row's model to the listener
 * registered through setCustomButtonListener. getCount and getItem accept a null list, while
 * getView reads the list directly.
 */
package zalritra.com.appupdate.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import zalritra.com.appupdate.AppController;
import zalritra.com.appupdate.models.AppModel;
import zalritra.com.appupdate.models.Enums;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

public class ApplicationAdapter extends ArrayAdapter<AppModel> {
    private AppController controller = new AppController();
    private Context context;
    private PackageManager packageManager;
    private PackageInfo packageInfo;
    private AppModel data;
    /**
     * Optional. It stays null until setCustomButtonListener is called, and button clicks do
     * nothing while it is null.
     */
    CustomButtonListener customButtonListener;
    public List<AppModel> appsList;

    public ApplicationAdapter(Context context, int resource, List<AppModel> apps) {
        super(context, resource, apps);
        this.appsList = apps;
        this.context = context;
        packageManager = context.getPackageManager();
    }

    public void setCustomButtonListener(CustomButtonListener customButtonListener) {
        this.customButtonListener = customButtonListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows instead of failing.
        return appsList != null ? appsList.size() : 0;
    }

    @Override
    public AppModel getItem(int position) {
        return appsList != null ? appsList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not stay with an app if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        // A new row is inflated only when no recycled view is given. A recycled row keeps its old
        // contents until the setters below overwrite them.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.row_app_list, null);
        } else
            view = convertView;

        data = appsList.get(position);
        try {
            packageInfo = context.getPackageManager().getPackageInfo(data.getAppPackageName(), 0 /*no flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both timestamps are epoch milliseconds, formatted as day.month.year in the default time
        // zone. One Date object is reused by resetting its time, so the install string must be
        // built before the second setTime call.
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        Date date = new Date();
        date.setTime(data.getAppInstalledDate());
        String installDate = formatter.format(date);
        date.setTime(data.getAppUpdateDate());
        String updatedDate = formatter.format(date);

        if (data != null) {
            TextView packageNameView = (TextView) view.findViewById(R.id.tvRowPackageName);
            TextView installDateView = (TextView) view.findViewById(R.id.tvRowInstallDate);
            TextView updateDateView = (TextView) view.findViewById(R.id.tvRowUpdateDate);
            TextView appVersion = (TextView) view.findViewById(R.id.tvRowVersion);
            ImageView imageView = (ImageView) view.findViewById(R.id.ivRowIcon);
            Button button = (Button) view.findViewById(R.id.rowBtn);
            TextView tvRowTitle = (TextView) view.findViewById(R.id.tvRowTitle);

            tvRowTitle.setText(data.getAppName());
            installDateView.setText(installDate);
            updateDateView.setText(updatedDate);
            imageView.setImageDrawable(data.getAppIcon());
            appVersion.setText(data.getAppVersion());
            packageNameView.setText(data.getAppPackageName());
            // The label and colour depend on the active screen value. If none of the three values
            // matches, the button keeps the text it had in the layout or in the recycled row.
            if (controller.getSelectedActivity() == Enums.GoActivity.UserAppUpdate.getValue()) {
                button.setText(R.string.checkUpdate);
                button.setTextAppearance(this.context, R.style.PrimaryButton);
            }
            if (controller.getSelectedActivity() == Enums.GoActivity.UnInstallApp.getValue()) {
                button.setText(R.string.unInstallApp);
                button.setTextColor(context.getResources().getColor(R.color.RedPrimary));
            }
            if (controller.getSelectedActivity() == Enums.GoActivity.UpdateAppList.getValue()) {
                button.setText(R.string.tvNewUpdateAvailable);
                button.setTextColor(context.getResources().getColor(R.color.greenPrimary));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured when the row is bound, and the item is looked up
                    // again at click time. The listener therefore gets whatever model sits at that
                    // index when the button is pressed.
                    AppModel listItem = appsList.get(position);
                    if (customButtonListener != null) {
                        customButtonListener.onButtonClickListener(listItem);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Receives the model of the row whose button was pressed.
     */
    public interface CustomButtonListener {
        public void onButtonClickListener(AppModel listItem);
    }
}

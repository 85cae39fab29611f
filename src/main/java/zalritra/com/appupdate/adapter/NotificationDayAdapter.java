/*
 * Shows the name of each NotifyDayModel in a row_notify_day row. Every position is given its own
 * view type, so a recycled view only ever returns to the position that created it. That is why the
 * text is set only when the row is first inflated.
 */
package zalritra.com.appupdate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zalritra.com.appupdate.models.NotifyDayModel;

import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

public class NotificationDayAdapter extends ArrayAdapter<NotifyDayModel> {
    private Context context;
    private List<NotifyDayModel> dayModels;

    public NotificationDayAdapter(Context context, int resource, List<NotifyDayModel> dayModels) {
        super(context, resource, dayModels);
        this.dayModels = dayModels;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_notify_day, null);
            NotifyDayModel model = dayModels.get(position);
            if (model != null) {
                TextView textView = (TextView) convertView.findViewById(R.id.tvRingName);
                textView.setText(model.getName());
            }
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per item, so this count grows with the list.
        return this.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Works together with getViewTypeCount: a view made for position 3 comes back only for
        // position 3.
        return position;
    }
}

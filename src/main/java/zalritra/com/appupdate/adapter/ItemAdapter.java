/*
 * Turns a list of ItemModel entries into rows that show a title and an icon. Each row is inflated
 * from row_main when no recycled view is available.
 */
package zalritra.com.appupdate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import zalritra.com.appupdate.models.ItemModel;

import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

public class ItemAdapter extends BaseAdapter {

    public List<ItemModel> itemModels;
    public Context context;

    public ItemAdapter(Context context, List<ItemModel> itemModels) {
        this.context = context;
        this.itemModels = itemModels;
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is read with no check.
        return itemModels.size();
    }

    @Override
    public Object getItem(int position) {
        return itemModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the model's own id rather than the position, so an id stays with its item when the
        // list order changes.
        return itemModels.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A row is inflated once and filled for each position it is used for, recycled or not.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_main, parent, false);
        }
        ItemModel model = itemModels.get(position);
        if (model != null) {
            ImageView imageView = (ImageView) convertView.findViewById(R.id.ivRowIcon);
            TextView textView = (TextView) convertView.findViewById(R.id.tvRowTitle);
            textView.setText(model.getTitle());
            // The icon is stored as a string holding a drawable resource id. A value that is not a
            // decimal integer makes parseInt throw NumberFormatException, and the row fails to
            // draw.
            imageView.setImageResource(Integer.parseInt(model.getIcon()));
        }
        return convertView;
    }
}

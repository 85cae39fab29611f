/*
 * Binds AdGameModel entries to RecyclerView rows: each row shows an icon taken from a resource id,
 * a title and a star text, and passes taps to the owning SettingActivity. The adapter keeps the
 * caller's list without copying it, so after that list changes the caller must notify the adapter
 * before the rows show the change.
 */
package zalritra.com.appupdate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import zalritra.com.appupdate.activities.SettingActivity;
import zalritra.com.appupdate.models.AdGameModel;

import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

/**
 * Rows of the maker's other apps on the settings screen; a tap hands the row's model to
 * SettingActivity.onItemClick.
 */
public class AdGameAdapter extends RecyclerView.Adapter<AdGameAdapter.ViewHolder> {

    private SettingActivity activity;
    private List<AdGameModel> adGameModels;

    public AdGameAdapter(SettingActivity activity, List<AdGameModel> adGameModels) {
        this.activity = activity;
        this.adGameModels = adGameModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_ad_game, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures the entry of this binding; when a recycled holder
        // is bound again, a new listener replaces the old one.
        final AdGameModel model = adGameModels.get(position);
        // The icon is the decimal text of a resource id, as Controller.GetAdGameList stores it.
        holder.ivRowIcon.setImageResource(Integer.parseInt(model.getIcon()));
        holder.tvRowTitle.setText(model.getTitle());
        holder.tvRowStar.setText(model.getStar());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onItemClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on every call, so it follows the caller's changes once
        // notified.
        return adGameModels.size();
    }

    /**
     * Holds the three views found once per inflated row, so rebinding a recycled row does not
     * search the tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivRowIcon;
        public TextView tvRowTitle, tvRowStar;

        public ViewHolder(View itemView) {
            super(itemView);
            ivRowIcon = (ImageView) itemView.findViewById(R.id.ivRowIcon);
            tvRowTitle = (TextView) itemView.findViewById(R.id.tvRowTitle);
            tvRowStar = (TextView) itemView.findViewById(R.id.tvRowStar);
        }
    }
}

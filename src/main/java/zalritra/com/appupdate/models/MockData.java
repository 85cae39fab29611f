/*
 * Builds the fixed list of menu entries: each call creates six new ItemModel objects, giving each
 * an id from Enums.GoActivity, a drawable resource id stored as text and a title, in a fixed
 * order.
 */
package zalritra.com.appupdate.models;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import softwareupdate.googleandroidappupdates.software.fest.R;

public class MockData {

    public Context context;
    /**
     * Reassigned for each entry while the list is built, so after GetAllItems returns it points to
     * the last entry added (Clear Empty Folder).
     */
    public ItemModel itemModel;

    public MockData(Context context) {
        this.context = context;
    }

    /**
     * Returns a fresh ArrayList each call, so callers can modify it without affecting later calls.
     */
    public List<ItemModel> GetAllItems() {
        List<ItemModel> list = new ArrayList<>();

        // A new ItemModel is created before each block, so the list holds six distinct objects
        // even though they share one field.
        itemModel = new ItemModel();
        itemModel.setId(Enums.GoActivity.UserAppUpdate.getValue());
        // The resource id is turned into its decimal text, so a reader must parse the string back
        // to an int to load the image.
        itemModel.setIcon(String.valueOf(R.mipmap.icon_update));
        itemModel.setTitle("User App Update");
        list.add(itemModel);

        itemModel = new ItemModel();
        itemModel.setId(Enums.GoActivity.SystemAppUpdate.getValue());
        itemModel.setIcon(String.valueOf(R.mipmap.icon_system));
        itemModel.setTitle("System App Update");
        list.add(itemModel);

        itemModel = new ItemModel();
        itemModel.setId(Enums.GoActivity.UnInstallApp.getValue());
        itemModel.setIcon(String.valueOf(R.mipmap.icon_delete));
        itemModel.setTitle("Un-install App");
        list.add(itemModel);

        itemModel = new ItemModel();
        itemModel.setId(Enums.GoActivity.PhoneUpdate.getValue());
        itemModel.setIcon(String.valueOf(R.mipmap.icon_device));
        itemModel.setTitle("Phone Update");
        list.add(itemModel);

        itemModel = new ItemModel();
        itemModel.setId(Enums.GoActivity.PermissionManager.getValue());
        // Uses the same icon as Phone Update.
        itemModel.setIcon(String.valueOf(R.mipmap.icon_device));
        itemModel.setTitle("Permission Manager");
        list.add(itemModel);

        itemModel = new ItemModel();
        itemModel.setId(Enums.GoActivity.ClearEmptyFolder.getValue());
        itemModel.setIcon(String.valueOf(R.mipmap.icon_folder));
        itemModel.setTitle("Clear Empty Folder");
        list.add(itemModel);

        // The order here is the order the entries appear in, ids 1 through 6.
        return list;
    }
}

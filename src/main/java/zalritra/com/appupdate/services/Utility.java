/*
 * Sizes a ListView to the full height of all its rows. Each adapter row is measured, the heights
 * are summed with the dividers between rows, and the result is set as the layout height.
 */
package zalritra.com.appupdate.services;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utility {

    public static void  setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter =  listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // Rows may be at most as wide as the list, with no height limit, so each reports its
        // natural height. A list not yet laid out has width 0.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // A new row view is created for each position without recycling, and is measured and
            // then dropped.
            view = listAdapter.getView(i, null, listView);
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers fall between rows, so n rows add n - 1 dividers and no rows add none.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

}

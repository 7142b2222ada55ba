/*
 * Stores the app-selection screen's views passed to its constructor, one field per view.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the app-selection screen's views: proxy-all switch, app list, refresh and return buttons
 * and the search view.
 */
public final class SearchScreenBinding {
    /**
     * proxyAllImage and refreshImage share a declaration, but they come from the second and fifth
     * constructor arguments.
     */
    public final ImageView proxyAllImage, refreshImage;
    public final LinearLayout proxyAllLayout;
    public final RecyclerView appList;
    public final LinearLayout refreshLayout;
    public final LinearLayout returnLayout;
    public final EditText searchView;

    /**
     * Arguments are stored without null checks, so a view absent from the layout stays null until
     * it is used.
     */
    public SearchScreenBinding(
            LinearLayout rootView,
            ImageView proxyAllImage,
            LinearLayout proxyAllLayout,
            RecyclerView appList,
            ImageView refreshImage,
            LinearLayout refreshLayout,
            LinearLayout returnLayout,
            EditText searchView
    ) {
        this.proxyAllImage = proxyAllImage;
        this.proxyAllLayout = proxyAllLayout;
        this.appList = appList;
        this.refreshImage = refreshImage;
        this.refreshLayout = refreshLayout;
        this.returnLayout = returnLayout;
        this.searchView = searchView;
    }

}

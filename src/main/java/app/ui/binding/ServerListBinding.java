/*
 * Holds the server-list screen's views: the expandable server list, refresh and return buttons, a
 * loading indicator, and the smart-node row with its speed text.
 */
package app.ui.binding;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branevo.extrefastvpn.views.spinkit.SpinKitView;

public final class ServerListBinding {

    public final ExpandableListView serverList;
    public final ImageView refreshImage;
    public final LinearLayout refreshLayout;
    public final LinearLayout returnLayout, smartNodeLayout;
    public final SpinKitView loadingView;
    public final TextView smartNodeSpeed;


    /**
     * Arguments are stored without null checks. smartNodeLayout is the seventh argument, after
     * loadingView, even though it is declared next to returnLayout.
     */
    public ServerListBinding(
            LinearLayout rootView,
            ExpandableListView serverList,
            ImageView refreshImage,
            LinearLayout refreshLayout,
            LinearLayout returnLayout,
            SpinKitView loadingView,
            LinearLayout smartNodeLayout,
            TextView smartNodeSpeed
    ) {
        this.serverList = serverList;
        this.refreshImage = refreshImage;
        this.refreshLayout = refreshLayout;
        this.returnLayout = returnLayout;
        this.loadingView = loadingView;
        this.smartNodeLayout = smartNodeLayout;
        this.smartNodeSpeed = smartNodeSpeed;
    }

}

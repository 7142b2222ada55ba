package app.ui.binding;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branevo.extrefastvpn.views.spinkit.SpinKitView;

/**
 * The rootView argument is not kept; only the child views are stored.
 */
public final class ServerListBinding {

    public final ExpandableListView serverList;
    public final ImageView flagImage;
    public final LinearLayout contentLayout;
    public final LinearLayout buttonContainer, statusContainer;
    public final SpinKitView loadingView;
    public final TextView statusText;


    /**
     * All arguments are stored as given, with no null checks.
     */
    public ServerListBinding(
            LinearLayout rootView,
            ExpandableListView serverList,
            ImageView flagImage,
            LinearLayout contentLayout,
            LinearLayout buttonContainer,
            SpinKitView loadingView,
            LinearLayout statusContainer,
            TextView statusText
    ) {
        this.serverList = serverList;
        this.flagImage = flagImage;
        this.contentLayout = contentLayout;
        this.buttonContainer = buttonContainer;
        this.loadingView = loadingView;
        this.statusContainer = statusContainer;
        this.statusText = statusText;
    }

}

/*
 * Binds the home screen's sixteen views from constructor arguments, one field each, with no lookup
 * or null check. Callers must pass views in exactly the parameter order. Several neighbouring
 * parameters share a type, so a swap compiles without error and wires the wrong view.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the home screen: the connecting layout, protocol tabs, connect button, flag,
 * map, menu, native-ad frame, server row, share button and the two connect images.
 */
public final class HomeScreenBinding {

    /**
     * root is the screen's outer layout. connectingLayout is a separate view of the same type,
     * passed second.
     */
    public final LinearLayout root, connectingLayout;
    /**
     * autoTab, tcpTab and udpTab are the three protocol tabs. This class keeps only the views and
     * holds no selection state.
     */
    public final TextView autoTab;
    public final ConstraintLayout connectButton;
    public final TextView connectText;
    public final ImageView flagImage;
    public final LinearLayout mapLayout, menuLayout;
    public final FrameLayout nativeFrame;
    public final LinearLayout serverLayout;
    public final TextView serverNameText;
    public final LinearLayout shareLayout;
    /**
     * tcpTab and udpTab are adjacent TextView parameters, so the compiler cannot catch them being
     * passed in the wrong order.
     */
    public final TextView tcpTab, udpTab;
    /**
     * connectIcon and shieldIcon are the last two arguments, and both are ImageView, so their
     * order must match the layout.
     */
    public final ImageView connectIcon, shieldIcon;

    public HomeScreenBinding(
            LinearLayout root,
            LinearLayout connectingLayout,
            TextView autoTab,
            ConstraintLayout connectButton,
            TextView connectText,
            ImageView flagImage,
            LinearLayout mapLayout,
            LinearLayout menuLayout,
            FrameLayout nativeFrame,
            LinearLayout serverLayout,
            TextView serverNameText,
            LinearLayout shareLayout,
            TextView tcpTab,
            TextView udpTab,
            ImageView connectIcon,
            ImageView shieldIcon
    ) {
        this.root = root;
        this.connectingLayout = connectingLayout;
        this.autoTab = autoTab;
        this.connectButton = connectButton;
        this.connectText = connectText;
        this.flagImage = flagImage;
        this.mapLayout = mapLayout;
        this.menuLayout = menuLayout;
        this.nativeFrame = nativeFrame;
        this.serverLayout = serverLayout;
        this.serverNameText = serverNameText;
        this.shareLayout = shareLayout;
        this.tcpTab = tcpTab;
        this.udpTab = udpTab;
        this.connectIcon = connectIcon;
        this.shieldIcon = shieldIcon;
    }

}

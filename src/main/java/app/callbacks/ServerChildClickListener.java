package app.callbacks;

import android.view.View;
import android.widget.ExpandableListView;

import com.branevo.extrefastvpn.activities.SelectServerActivity;

public final class ServerChildClickListener implements ExpandableListView.OnChildClickListener {
    public final SelectServerActivity activity;

    public ServerChildClickListener(SelectServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id) {
        // The group and child positions index countries directly. An index out of range throws,
        // and returning true marks the click handled.
        activity.selectedServer = activity.countries.get(groupPosition).getCountryDataList().get(childPosition);
        activity.returnSelectedServer();
        return true;
    }
}

package app.callbacks;

import android.view.View;
import android.widget.ExpandableListView;

import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.branevo.extrefastvpn.model.CountryDataModel;

public final class ServerChildClickListener implements ExpandableListView.OnChildClickListener {
    public final SelectServerActivity activity;

    public ServerChildClickListener(SelectServerActivity selectServerActivity) {
        this.activity = selectServerActivity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long j) {
        SelectServerActivity selectServerActivity = this.activity;
        // Group index i and child index i2 index countries directly. An index out of range throws,
        // and returning true marks the click handled.
        selectServerActivity.selectedServer = (CountryDataModel) selectServerActivity.countries.get(i).getCountryDataList().get(i2);
        selectServerActivity.returnSelectedServer();
        return true;
    }
}

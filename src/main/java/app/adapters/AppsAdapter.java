/*
 * Shows the split-tunnel app list in a RecyclerView, narrowed by search text. The activity's list
 * packages is never changed here: refreshList copies the matching entries into items, and the
 * adapter counts and binds rows only from items. AppsFilter supplies the search text.
 * performFiltering only normalizes it, and publishResults stores it in query and rebuilds items,
 * so query always reaches refreshList in lower case. Every row passes only its View to the
 * activity's clickAppsListItem.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.SelectAppsActivity;
import com.branevo.extrefastvpn.model.PackageModel;

import java.util.ArrayList;
import java.util.Locale;

import app.util.AppLogger;

/**
 * The split-tunnel app list. packages is the activity's full list; items holds the rows on screen,
 * those whose name contains the search text. Tapping a row calls clickAppsListItem.
 */
public final class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppHolder> {
    public final SelectAppsActivity activity;
    public final ArrayList<PackageModel> packages;
    public final ArrayList<PackageModel> items = new ArrayList<>();
    /**
     * Holds the trimmed, lower-case text that AppsFilter stores; the empty string lists every
     * package.
     */
    public String query = "";

    public AppsAdapter(SelectAppsActivity activity, ArrayList<PackageModel> packages) {
        this.activity = activity;
        this.packages = packages;
    }

    /** Rebuilds the rows from packages and the current search text. Main thread only. */
    public void refreshList() {
        items.clear();
        for (PackageModel model : packages) {
            String name = model.getAppName();
            // This is a substring test on the lower-cased name, so query must already be lower
            // case: the query "ote" matches "Notes" as "notes". A package with a null name is
            // listed only while query is empty.
            if (query.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(query))) {
                items.add(model);
            }
        }
        // The whole list is redrawn because items is rebuilt in place rather than edited row by
        // row.
        notifyDataSetChanged();
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_list_item, parent, false);
        // The listener is set once per created view, not on each bind, since one listener serves
        // every row.
        row.setOnClickListener(activity::clickAppsListItem);
        return new AppHolder(row);
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        PackageModel model = items.get(position);
        holder.icon.setImageDrawable(model.getDrawable());
        holder.name.setText(model.getAppName());
        // The state icon is chosen from isSelected on every bind, so a toggled model shows its new
        // state once its row is bound again.
        holder.state.setImageDrawable(AppLogger.getDrawable(activity, model.isSelected() ? R.drawable.dui : R.drawable.yuanhuan));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView icon, state;
        public final TextView name;

        public AppHolder(View row) {
            super(row);
            icon = row.findViewById(R.id.item_apps_icon);
            name = row.findViewById(R.id.item_apps_name);
            state = row.findViewById(R.id.item_apps_state);
        }
    }

    /** Keeps the search text (lower case, trimmed) and refreshes the rows on the main thread. */
    public final class AppsFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null constraint becomes the empty query, which lists all packages. "  Foo "
            // becomes "foo", and a query of only spaces becomes "".
            results.values = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always stores a String in values.
            query = (String) results.values;
            refreshList();
        }
    }
}

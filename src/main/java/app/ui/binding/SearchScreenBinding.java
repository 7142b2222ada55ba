package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the search screen's input, result list, filter and empty-state views.
 */
public final class SearchScreenBinding {
    public final ImageView backButton, clearButton;
    public final LinearLayout searchBar;
    public final RecyclerView resultsList;
    public final LinearLayout filterBar;
    public final LinearLayout emptyState;
    public final EditText queryInput;

    /**
     * rootView is accepted but not stored. The remaining views are kept as given, without checks.
     */
    public SearchScreenBinding(
            LinearLayout rootView,
            ImageView backButton,
            LinearLayout searchBar,
            RecyclerView resultsList,
            ImageView clearButton,
            LinearLayout filterBar,
            LinearLayout emptyState,
            EditText queryInput
    ) {
        this.backButton = backButton;
        this.searchBar = searchBar;
        this.resultsList = resultsList;
        this.clearButton = clearButton;
        this.filterBar = filterBar;
        this.emptyState = emptyState;
        this.queryInput = queryInput;
    }

}

package app.channels;

import enums.UnboxedEnums;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel for managing Channels UI state and filtering.
 *
 * Manages the filter state (search query and sort order) and
 * publishes a new filter state whenever one of them changes.
 */
public class ChannelViewModel extends ViewModel {

    /*
     * Filter state containing search query and sort order.
     *
     * Initialized with default values:
     * - query: "%%" (matches all channels in SQL LIKE)
     * - order: "ch.id" (sorts by database ID)
     */
    public final MutableLiveData<FilterState> filters = new MutableLiveData<>(new FilterState(null, null, 3, null));

    /*
     * Updates the search query filter.
     *
     * Wraps the search query with SQL LIKE wildcards (%) for partial matching.
     * Example: "news" becomes "%news%" and matches "BBC News", "News 24", etc.
     *
     * @param query User's search text (without wildcards)
     */
    public final void setQuery(String query) {
        // Nothing is published while the current state is null.
        FilterState current = this.filters.getValue();
        if (current != null) {
            // Mask 2 keeps the current order. % and _ in query are not escaped, so they keep their
            // wildcard meaning. A null query becomes "%null%".
            this.filters.setValue(FilterState.copy(current, "%" + query + "%", null, 2));
        }
    }

    /*
     * Updates the sort order filter.
     *
     * Determines which database column to use for sorting channels.
     * Uses the ChannelOrderKt.columnFor() helper to map order type to column.
     *
     * @param order order value (1=ID, 2=Name, 3=Group)
     */
    public final void setOrder(int order) {
        UnboxedEnums.checkNotNullParameter(order, "order");
        FilterState current = this.filters.getValue();
        // An unknown order makes columnFor throw before anything is published.
        if (current != null) {
            //only update value of order
            this.filters.setValue(FilterState.copy(current, null, ChannelOrderKt.columnFor(order), 1));
        }
    }
}

package app.channels;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Filter state for Channels data layer.
 *
 * Holds current filter parameters:
 * - query: SQL LIKE search query with wildcards (e.g., "%news%")
 * - order: Database column to sort by (e.g., "ch.channelName")
 *
 * The copy() method returns a new instance instead of modifying the given one.
 *
 * SQL LIKE Wildcards:
 * % = matches any sequence of characters
 * _ = matches any single character
 * Example: "%news%" matches "BBC News", "NewsHour", "Fox News"
 */
public final class FilterState {
    public String query;
    public String order;

    /**
     * Always sets query "%%" and order "ch.id", whatever is passed.
     */
    public FilterState(String query, String order, int mask, DefaultConstructorMarker marker) {
        this.query = "%%";
        this.order = "ch.id";
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DataFilters(query=");
        sb.append(query).append(", order=").append(order).append(')');
        return sb.toString();
    }

    public FilterState() {
        this(null, null, 3, null);
    }

    public FilterState(String query, String order) {
        this.query = query;
        this.order = order;
    }

    /**
     * Mask bit 1 keeps the current query and bit 2 keeps the current order. Example:
     * copy({"%%","ch.id"}, "%news%", null, 2) gives {"%news%","ch.id"}. A value still null after
     * masking throws.
     */
    public static FilterState copy(FilterState filterState, String query, String order, int mask) {

        if ((1 & mask) != 0) {
             query = filterState.query;

        }
        if ((mask & 2) != 0) {
             order = filterState.order;
        }
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(order, "order");
        return new FilterState(query, order);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterState)) {
            return false;
        }
        FilterState that = (FilterState) other;
        if (!Intrinsics.areEqual(this.query, that.query)) {
            return false;
        }
        return Intrinsics.areEqual(this.order, that.order);
    }

    /**
     * Combines the same two fields that equals compares, so equal states hash equally.
     */
    public final int hashCode() {
        int result = this.query.hashCode() * 31;
        return this.order.hashCode() + result;
    }
}

package app.paging;

import androidx.lifecycle.Lifecycle;
import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in: androidx.paging's PagingDataAdapter under its shrunk name (the first commit also
 * calls it paging.PagingAdapter and paging.PagingDataAdapter): a() is getItemCount,
 * p() addLoadStateListener, r() submitData(lifecycle, data).
 */
public abstract class s0_2<T> extends PagingDataAdapter<T, RecyclerView.ViewHolder> {
    public s0_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public final int a() {
        return getItemCount();
    }

    public final void p(Function1<CombinedLoadStates, Unit> listener) {
        addLoadStateListener(listener);
    }

    public final void r(Lifecycle lifecycle, r0_2<T> data) {
        submitData(lifecycle, data.data);
    }
}

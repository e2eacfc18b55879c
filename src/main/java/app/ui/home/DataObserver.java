package app.ui.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;


/**
 * Submits the observed paging data to the fragment's adapter.
 */
public final class DataObserver implements Observer {
  public final HomeFragment fragment;

  public DataObserver(final HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(final Object value) {
    final HomeFragment homeFragment = fragment;
    final PagingData data = (PagingData) value;
    // Null values are ignored. Otherwise the data goes to the adapter together with the fragment's
    // lifecycle.
    if (data != null) {
      final PagingDataAdapter adapter = homeFragment.getAdapter();
      final Lifecycle lifecycle = homeFragment.getLifecycle();
      adapter.submitData(lifecycle, data);
    }
  }
}

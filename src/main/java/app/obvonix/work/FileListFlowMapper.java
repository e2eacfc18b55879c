package app.obvonix.work;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import androidx.arch.core.util.Function;

import app.channels.FilterState;

import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.ViewModelKt;

/**
 * Maps each filter state to a new LiveData of paged matching files.
 */
public final class FileListFlowMapper<I, O> implements Function {
    public final ObvoNixViewModel model;

    public FileListFlowMapper(ObvoNixViewModel viewModel) {
        this.model = viewModel;
    }

    @Override
    public final Object apply(Object input) {
        FilterState filterState = (FilterState) input;
        // Pages hold 10 items, and every new filter state builds a fresh Pager.
        LiveData liveData = FlowLiveDataConversions.asLiveData((Flow) new Pager(new PagingConfig(10), new SearchPagingSourceFactory(this.model, filterState)).getFlow());
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.model);
        // Cache the paged data in the view model scope before exposing it as LiveData again
        // Multicasting in the view model scope lets all collectors share one paging stream that
        // outlives a single observer.
        return PagingLiveData.cachedIn(liveData, viewModelScope);
    }
}

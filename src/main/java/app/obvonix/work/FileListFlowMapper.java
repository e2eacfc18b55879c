package app.obvonix.work;

import androidx.lifecycle.FlowLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataFlowBlock;

import arch.Function;

import cache.CachedFlow;

import app.channels.FilterState;

import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel;

import coroutines.CoroutineScope;

import flow.CompletionFlow;
import flow.Flow;
import flow.SafeFlow;
import flow.StartFlow;
import flow.TransformedFlow;

import paging.CacheAction;
import paging.CompletionAction;
import paging.MulticastedPagingFlow;
import paging.Pager;
import paging.PagingConfig;
import paging.PagingDataFlow;
import paging.PagingStep;
import paging.StartAction;

import runtime.Intrinsics;

/**
 * Maps each filter state to a new LiveData of paged matching files.
 */
public final class FileListFlowMapper<I, O> implements Function {
    public final ObvoNixViewModel model;

    public FileListFlowMapper(ObvoNixViewModel obvoNixViewModel) {
        this.model = obvoNixViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        FilterState filterState = (FilterState) obj;
        // Pages hold 10 items, and every new filter state builds a fresh Pager.
        LiveData liveData = FlowLiveDataKt.asLiveData((Flow) new Pager(new PagingConfig(10), new SearchPagingSourceFactory(this.model, filterState)).flow);
        CoroutineScope viewModelScope = Intrinsics.getViewModelScope(this.model);
        // Cache the paged data in the view model scope before exposing it as LiveData again
        LiveDataFlowBlock liveDataFlowBlock = new LiveDataFlowBlock(liveData, null);
        SafeFlow safeFlow = new SafeFlow<>(liveDataFlowBlock);
        // Multicasting in the view model scope lets all collectors share one paging stream that
        // outlives a single observer.
        MulticastedPagingFlow multicastedPagingFlow = new MulticastedPagingFlow(safeFlow, viewModelScope);
        PagingStep pagingStep = new PagingStep(null);
        TransformedFlow transformedFlow = new TransformedFlow(multicastedPagingFlow, pagingStep);
        PagingDataFlow pagingDataFlow = new PagingDataFlow(transformedFlow);
        StartAction startAction = new StartAction(null, null);
        StartFlow startFlow = new StartFlow(startAction, pagingDataFlow);
        CompletionAction completionAction = new CompletionAction(null, null);
        CompletionFlow completionFlow = new CompletionFlow(startFlow, completionAction);
        // The result is cached in the view model scope again before it is exposed as LiveData.
        return FlowLiveDataKt.asLiveData(new CachedFlow<>(viewModelScope, 1, completionFlow, new CacheAction(null)).flow);
    }
}

/*
 * Turns the filter states held by BrowseViewModel into paged favourite channels. For each filter
 * value passed through switchMap, a new Pager is built whose source factory is a
 * FavoriteSearchTask bound to that filter and to this view model's repository.
 */
package com.valnoren.tvonline.ui.main.favfragment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import livedata.Transformations;

import browse.BrowseViewModel;

import app.channels.FilterState;

import entity.Channel;

import app.iptv.result.FileRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteViewModel extends BrowseViewModel {
    public final FileRepository repository;

    @SuppressWarnings("unchecked")
    public final LiveData<PagingData<Channel>> getFavorites() {
        // Each call to getFavorites builds a separate LiveData chain over filters.
        return Transformations.switchMap(filters, new Function() {
            @Override
            public final Object apply(Object filter) {
                FilterState filterState = (FilterState) filter;
                // PagingConfig(5) sets a page size of five items. The pager's flow is converted to
                // LiveData so the UI can observe it.
                return FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(5), new FavoriteSearchTask(FavoriteViewModel.this, filterState)).getFlow());
            }
        });
    }

    public FavoriteViewModel(FileRepository repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}

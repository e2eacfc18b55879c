package com.valnoren.tvonline.ui.main.homefragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.n_2;
import androidx.lifecycle.u0_2;

import kotlinx.coroutines.flow.Flow;

import browse.BrowseViewModel;

import app.channels.FilterState;

import entity.Channel;

import app.iptv.result.FileRepository;

import app.paging.p0_2;
import app.paging.q0_2;
import app.paging.r0_2;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends BrowseViewModel {
    public final FileRepository repository;

    @SuppressWarnings("unchecked")
    public final LiveData<r0_2<Channel>> getHomeChannels() {
        // Maps each FilterState to a paged LiveData built around a HomeSearchTask for that filter,
        // so the paged source never outlives the filter it was built for.
        final LiveData source = u0_2.a(filters, new o.a_2() {
            @Override
            public final Object a(Object obj) {
                FilterState filterState = (FilterState) obj;
                return n_2.b((Flow) (new p0_2(new q0_2(5),
                        new HomeSearchTask(HomeViewModel.this, filterState)).E));
            }
        });
        return source;
    }

    public HomeViewModel(FileRepository repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}

/*
 * Keeps the repository and exposes the playlist files as paged LiveData. That LiveData is derived,
 * through FileListFlowMapper, from the filter stream ChannelViewModel provides.
 */
package com.valnoren.tvonline.ui.obvonix;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagingData;

import app.channels.ChannelViewModel;

import app.obvonix.work.FileListFlowMapper;

import entity.FileListItem;

import kotlin.jvm.functions.Function1;

import app.iptv.result.FileRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ObvoNixViewModel extends ChannelViewModel {

    public final FileRepository repository;

    /** The playlist files that match the filter's query, paged. */
    public final LiveData<PagingData<FileListItem>> files = Transformations.switchMap(filters, (Function1) new FileListFlowMapper(this)::apply);

    public ObvoNixViewModel(FileRepository repository) {
        super();
        // Field initializers, including files, run after super() and before this body. This means
        // repository is still null while files is being built.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

}

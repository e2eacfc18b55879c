/*
 * Called by Pager for each new paging source. It reads the query from the current filter and asks
 * the view model's repository for a source of matching file lists, replacing an empty or blank
 * query with a pattern before the DAO call.
 */
package app.obvonix.work;

import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel;

import java.util.Objects;

import app.channels.FilterState;

import app.iptv.result.FileRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SearchPagingSourceFactory extends Lambda implements Function0 {
    public final ObvoNixViewModel model;
    public final FilterState filter;

    public SearchPagingSourceFactory(ObvoNixViewModel viewModel, FilterState filter) {
        super(0);
        this.model = viewModel;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        FileRepository fileRepository = this.model.repository;
        String query = this.filter.query;
        Objects.requireNonNull(fileRepository);
        Intrinsics.checkNotNullParameter(query, "query");
        // An empty or blank query matches every file
        if (query.length() == 0 || StringsKt.isBlank(query)) {
            query = "%%";
        }
        return fileRepository.channelDao.pagingLists(query);
    }
}

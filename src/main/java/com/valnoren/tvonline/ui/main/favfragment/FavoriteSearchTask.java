/*
 * Builds the paging source for favourite channels from one filter state. A blank query becomes a
 * match-all pattern, and the filter's order string picks which DAO query runs. FavoriteViewModel
 * hands an instance to each Pager as its source factory, so invoke runs whenever that pager needs
 * a source. Each call returns a new PagingSource from the DAO.
 */
package com.valnoren.tvonline.ui.main.favfragment;

import app.channels.FilterState;

import entity.Channel;

import app.iptv.result.FileRepository;

import androidx.paging.PagingSource;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class FavoriteSearchTask extends Lambda implements Function0 {
    public final FavoriteViewModel model;
    public final FilterState filter;

    @Override
    public final Object invoke() {
        FileRepository repository = this.model.repository;
        // Throws if filter is null, before its query is read.
        Intrinsics.checkNotNullExpressionValue(filter, "input");
        repository.getClass();
        String query;
        String order;
        PagingSource<Integer, Channel> source;
        // A blank query matches every row.
        if (StringsKt.isBlank(filter.query) | filter.query.length() == 0) {
            query = "%%";
        } else {
            // A non-blank query reaches the DAO exactly as typed, untrimmed and with no wildcards
            // added.
            query = filter.query;
        }
        order = filter.order;
        // Only the two listed order strings pick pagingFavoritesByName or pagingFavoritesByGroup;
        // any other order, including an unknown one, ends in pagingFavoritesById.
        if (Intrinsics.areEqual(order, "ch.channelName")) {
            source = repository.channelDao.pagingFavoritesByName(query);
        } else if (Intrinsics.areEqual(order, "ch.groupTitle")) {
            source = repository.channelDao.pagingFavoritesByGroup(query);
        } else {
            source = repository.channelDao.pagingFavoritesById(query);
        }
        return source;
    }

    /**
     * super(0) gives the Lambda an arity of zero, matching Function0's invoke, which takes no
     * arguments.
     */
    public FavoriteSearchTask(FavoriteViewModel model, FilterState filter) {
        super(0);
        this.model = model;
        this.filter = filter;
    }
}

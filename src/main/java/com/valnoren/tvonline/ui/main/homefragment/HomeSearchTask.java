/*
 * Builds the paging source for the channels returned by the DAO's pagingCurrent queries, from one
 * filter state. A blank query becomes a match-all pattern, and the order string chooses the query.
 * HomeViewModel gives an instance to each Pager as its source factory, so invoke runs whenever
 * that pager needs a source. Each call returns a new PagingSource.
 */
package com.valnoren.tvonline.ui.main.homefragment;

import app.channels.FilterState;

import entity.Channel;

import app.iptv.result.FileRepository;

import androidx.paging.PagingSource;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class HomeSearchTask extends Lambda implements Function0 {
    public final HomeViewModel model;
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
            // A non-blank query is passed on exactly as typed, untrimmed and with no wildcards
            // added.
            query = filter.query;
        }
        order = filter.order;
        // Only the two listed order strings pick pagingCurrentByName or pagingCurrentByGroup;
        // any other order, including an unknown one, ends in pagingCurrentById.
        if (Intrinsics.areEqual(order, "ch.channelName")) {
            source = repository.channelDao.pagingCurrentByName(query);
        } else if (Intrinsics.areEqual(order, "ch.groupTitle")) {
            source = repository.channelDao.pagingCurrentByGroup(query);
        } else {
            source = repository.channelDao.pagingCurrentById(query);
        }
        return source;
    }

    /**
     * super(0) gives the Lambda an arity of zero, matching Function0's invoke, which takes no
     * arguments.
     */
    public HomeSearchTask(HomeViewModel model, FilterState filter) {
        super(0);
        this.model = model;
        this.filter = filter;
    }
}

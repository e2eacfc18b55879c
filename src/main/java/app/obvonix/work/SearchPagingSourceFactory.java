package app.obvonix.work;

import com.valnoren.tvonline.ui.obvonix.ObvoNixViewModel;

import java.util.Objects;

import app.channels.FilterState;

import app.iptv.result.FileRepository;

import function.Function0;

import lambda.Lambda;

import text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates a new paging source for the filter's query each time the pager asks for one.
 */
public final class SearchPagingSourceFactory extends Lambda implements Function0 {
    public final ObvoNixViewModel model;
    public final FilterState query;

    public SearchPagingSourceFactory(ObvoNixViewModel obvoNixViewModel, FilterState filterState) {
        super(0);
        this.model = obvoNixViewModel;
        this.query = filterState;
    }

    @Override
    public final Object invoke() {
        FileRepository fileRepository = this.model.repository;
        String str = this.query.query;
        Objects.requireNonNull(fileRepository);
        Intrinsics.checkNotNullParameter(str, "query");
        // An empty or blank query matches every file
        if (str.length() == 0 || StringsKt.isBlank(str)) {
            str = "%%";
        }
        // Any other query reaches the DAO as given, with no wildcards added.
        return fileRepository.channelDao.pagingLists(str);
    }
}

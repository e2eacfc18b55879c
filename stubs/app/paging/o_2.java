package app.paging;

import kotlin.jvm.functions.Function0;

/** Stand-in: the () -> PagingSource factory that DataSource.Factory.asPagingSourceFactory gives; c() is invoke. */
public interface o_2 extends Function0<v0_2> {
    v0_2 c();

    @Override
    default v0_2 invoke() {
        return c();
    }
}

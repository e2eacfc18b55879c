package app.paging;

import kotlin.jvm.internal.Intrinsics;

public final class Pager<T> {
   public final yf.b0_2 scope;
   public final PagerSource<T> parent;
   public final PagingFilter filter;
   public final ScopedFlow<T> pagingFlow;

   public Pager(yf.b0_2 scope, PagerSource parent) {
      Intrinsics.checkNotNullParameter(scope, "scope");
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.scope = scope;
      this.parent = parent;
      // The filter is always null for pagers built here.
      this.filter = null;
      // Wraps the parent's flow with two lambdas bound to this pager, then ties the result to
      // scope.
      bg.d_2 sourceFlow = parent.flow;
      DistinctLambda distinct = new DistinctLambda(this, null);
      bg.l_2 distinctFlow = new bg.l_2(distinct, sourceFlow);
      CollectLambda collect = new CollectLambda(this, null);
      bg.k_2 collectedFlow = new bg.k_2(distinctFlow, collect);
      this.pagingFlow = new ScopedFlow<>(collectedFlow, scope);
   }
}

/*
 * Builds a ScopedFlow over the parent's flow at construction. The flow is first wrapped in an
 * OnStartFlow carrying a DistinctLambda and then in an OnCompletionFlow carrying a CollectLambda.
 * Both lambdas receive this Pager, and the result is bound to the given scope.
 */
package app.paging;

import flow.Flow;
import flow.OnCompletionFlow;
import flow.OnStartFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class Pager<T> {
   public final CoroutineScope scope;
   public final PagerSource<T> parent;
   public final PagingFilter filter;
   public final ScopedFlow<T> pagingFlow;

   public Pager(CoroutineScope scope, PagerSource parent) {
      Intrinsics.checkNotNullParameter(scope, "scope");
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.scope = scope;
      this.parent = parent;
      // No constructor assigns anything else, so filter stays null.
      this.filter = null;
      Flow sourceFlow = parent.flow;
      DistinctLambda distinct = new DistinctLambda(this, null);
      OnStartFlow distinctFlow = new OnStartFlow(distinct, sourceFlow);
      CollectLambda collect = new CollectLambda(this, null);
      OnCompletionFlow collectedFlow = new OnCompletionFlow(distinctFlow, collect);
      this.pagingFlow = new ScopedFlow<>(collectedFlow, scope);
   }
}

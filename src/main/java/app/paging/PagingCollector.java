/*
 * Turns each PagerSource emitted upstream into a new Pager bound to the PagingFlow's scope and
 * passes it to the downstream collector.
 */
package app.paging;

import flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.context.Continuation;

public final class PagingCollector implements FlowCollector {
   public final FlowCollector collector;
   public final PagingFlow pagingFlow;

   public PagingCollector(FlowCollector collector, PagingFlow pagingFlow) {
      this.collector = collector;
      this.pagingFlow = pagingFlow;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      // The cast throws ClassCastException if the upstream emits anything other than a
      // PagerSource.
      PagerSource source = (PagerSource)value;
      Object result = this.collector.emit(new Pager<>(this.pagingFlow.scope, source), completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}

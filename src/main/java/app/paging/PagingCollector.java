package app.paging;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.context.Continuation;

public final class PagingCollector implements bg.e_2 {
   public final bg.e_2 collector;
   public final PagingFlow pagingFlow;

   public PagingCollector(bg.e_2 collector, PagingFlow pagingFlow) {
      this.collector = collector;
      this.pagingFlow = pagingFlow;
   }

   @Override
   public final Object a(Object value, Continuation completion) {
      bg.e_2 downstream = this.collector;
      // Every emitted value must be a PagerSource.
      PagerSource source = (PagerSource)value;
      PagingFlow flow = this.pagingFlow;
      // A fresh Pager is created for each emission, using the flow's scope.
      Object result = downstream.a(new Pager<>(flow.scope, source), completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}

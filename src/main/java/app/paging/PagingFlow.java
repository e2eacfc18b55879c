package app.paging;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.context.Continuation;

/**
 * Turns each PagerSource emitted by source into a Pager bound to scope.
 */
public final class PagingFlow implements bg.d_2<Pager<Object>> {
   public final bg.d_2 source;
   public final yf.b0_2 scope;

   public PagingFlow(bg.d_2 source, yf.b0_2 scope) {
      this.source = source;
      this.scope = scope;
   }

   @Override
   public final Object b(bg.e_2 collector, Continuation completion) {
      Object result = this.source.b(new PagingCollector(collector, this), completion);
      // Returns the suspension marker as it is. Any other result is replaced by Unit.INSTANCE.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}

/*
 * Flow of Pagers built from a flow of PagerSources. Collecting it collects the source through a
 * PagingCollector, which creates one Pager in this flow's scope for each emitted source.
 */
package app.paging;

import flow.Flow;
import flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.context.Continuation;

public final class PagingFlow implements Flow<Pager<Object>> {
   public final Flow source;
   public final CoroutineScope scope;

   public PagingFlow(Flow source, CoroutineScope scope) {
      this.source = source;
      this.scope = scope;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      // Nothing runs until collect is called, and each call collects the source again.
      Object result = this.source.collect(new PagingCollector(collector, this), completion);
      // Returns the suspension marker as it is. Any other result is replaced by Unit.INSTANCE.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}

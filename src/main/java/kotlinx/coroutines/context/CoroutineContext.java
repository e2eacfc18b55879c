/*
 * Defines a context as a keyed collection of elements that can be folded over, looked up, merged
 * and reduced by key; an Element is itself a context holding only itself. DefaultImpls supplies
 * the single-element get, plus and minusKey that ContextElement delegates to.
 */
package kotlinx.coroutines.context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
   <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

   <E extends Element> E get(Key<E> key);

   CoroutineContext plus(CoroutineContext context);

   CoroutineContext minusKey(Key<?> key);

   public interface Key<E extends Element> {
   }

   public interface Element extends CoroutineContext {
      @Override
      <E extends Element> E get(Key<E> key);

      CoroutineContext.Key<?> getKey();

      public static final class DefaultImpls {
         public static <E extends Element> E getElement(CoroutineContext.Element $this, CoroutineContext.Key<E> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Returns this element cast to E only when its key equals the requested one, else
            // null; the cast is unchecked.
            return Intrinsics.areEqual($this.getKey(), key) ? (E)$this : null;
         }

         // An empty context adds nothing; otherwise the elements are merged one by one.
         public static CoroutineContext addContext(CoroutineContext.Element $this, CoroutineContext context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return context != EmptyContext.INSTANCE ? context.fold($this, CombineContexts.INSTANCE) : $this;
         }

         public static CoroutineContext removeKey(CoroutineContext.Element $this, CoroutineContext.Key<?> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Removing an element's own key leaves the empty context, not null.
            return Intrinsics.areEqual($this.getKey(), key) ? EmptyContext.INSTANCE : $this;
         }
      }
   }
}

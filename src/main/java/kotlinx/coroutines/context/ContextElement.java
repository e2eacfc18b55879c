/*
 * Base for a context holding exactly one element under a fixed key. fold applies the operation to
 * this element once, and get and minusKey match only that key. plus merges another context in
 * through CombineContexts.
 */
package kotlinx.coroutines.context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public abstract class ContextElement implements CoroutineContext.Element {
   private final Key<?> key;

   public ContextElement(Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      this.key = key;
   }

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return operation.invoke(initial, this);
   }

   @Override
   public <E extends Element> E get(Key<E> key) {
      return Element.DefaultImpls.getElement(this, key);
   }

   @Override
   public Key<?> getKey() {
      return this.key;
   }

   @Override
   public CoroutineContext minusKey(Key<?> key) {
      // Removing its own key leaves EmptyContext.INSTANCE; any other key returns this element
      // unchanged.
      return Element.DefaultImpls.removeKey(this, key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return Element.DefaultImpls.addContext(this, context);
   }
}

/*
 * Key for an element type derived from a base key. topmostKey refers to the root key of the chain:
 * it is copied from a base ElementKey, or set to the base key when that is a plain key.
 */
package kotlinx.coroutines.context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public abstract class ElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
   public final Function1<CoroutineContext.Element, E> safeCast;
   public final CoroutineContext.Key<?> topmostKey;

   public ElementKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
      Intrinsics.checkNotNullParameter(baseKey, "baseKey");
      this.safeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
      this.topmostKey = baseKey instanceof ElementKey ? ((ElementKey)baseKey).topmostKey : baseKey;
   }
}

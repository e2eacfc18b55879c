/*
 * Context with no elements, shared through INSTANCE. Lookups return null, fold returns the initial
 * value, removing any key returns itself, and plus returns the other context unchanged.
 * CombineContexts and addContext compare against INSTANCE by reference to detect an empty context.
 */
package kotlinx.coroutines.context;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext, Serializable {
   public static final EmptyContext INSTANCE;

   @Override
   public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
      return initial;
   }

   @Override
   public final <E extends Element> E get(Key<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }

   @Override
   public final CoroutineContext minusKey(Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }

   static {
      INSTANCE = new EmptyContext();
   }
}

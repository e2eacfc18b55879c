/*
 * Fold step that merges one element into an accumulated context. Any element with the same key is
 * removed from the accumulator and the new element is added after what remains. A
 * ContinuationInterceptor found in the result is kept as the outermost entry. The shared INSTANCE
 * holds no state.
 */
package kotlinx.coroutines.context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class CombineContexts extends Lambda implements Function2 {
   public static final CombineContexts INSTANCE;

   public CombineContexts() {
      super(2);
   }

   @Override
   public final Object invoke(Object accValue, Object elementValue) {
      CoroutineContext acc = (CoroutineContext)accValue;
      CoroutineContext.Element element = (CoroutineContext.Element)elementValue;
      CoroutineContext result = element;
      Intrinsics.checkNotNullParameter(acc, "acc");
      Intrinsics.checkNotNullParameter(result, "element");
      // Removing the key first makes the new element replace an older one with the same key; if
      // nothing else remains, the element alone is the result.
      CoroutineContext remaining = acc.minusKey(element.getKey());
      EmptyContext empty = EmptyContext.INSTANCE;
      if (remaining != empty) {
         ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.INSTANCE;
         ContinuationInterceptor interceptor = remaining.get(interceptorKey);
         if (interceptor == null) {
            result = new CombinedContext(remaining, element);
         } else {
            // The interceptor is moved to the outermost position.
            CoroutineContext left = remaining.minusKey(interceptorKey);
            if (left == empty) {
               result = new CombinedContext(result, interceptor);
            } else {
               // For acc holding A and interceptor I, adding B gives Combined(Combined(A, B), I);
               // with acc holding only I, the branch above gives Combined(B, I).
               result = new CombinedContext(new CombinedContext(left, element), interceptor);
            }
         }
      }

      return result;
   }

   static {
      INSTANCE = new CombineContexts();
   }
}

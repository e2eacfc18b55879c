/*
 * Context element that can wrap and release continuations; its Key singleton is what lookups use
 * to find it in a context.
 */
package kotlinx.coroutines.context;

public interface ContinuationInterceptor extends CoroutineContext.Element {
   /**
    * Interface fields are implicitly static and final, so this is fixed at 0.
    */
   int defaultValue = initDefaultValue();

   static int initDefaultValue() {
      return 0;
   }

   <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

   void releaseContinuation(Continuation<?> continuation);

   public static final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
      public static final ContinuationInterceptor.Key INSTANCE;

      static {
         INSTANCE = new ContinuationInterceptor.Key();
      }
   }
}

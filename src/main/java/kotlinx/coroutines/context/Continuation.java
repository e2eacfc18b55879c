/*
 * A context plus a resumeWith entry that takes the result as an untyped Object.
 */
package kotlinx.coroutines.context;

public interface Continuation<T> {
   CoroutineContext getContext();

   void resumeWith(Object result);
}

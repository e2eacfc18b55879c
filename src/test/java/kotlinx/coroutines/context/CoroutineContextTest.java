/*
 * Tests this package's CoroutineContext: joining elements with plus, lookup by key, removal with
 * minusKey and the order fold visits elements. Name is a key, Named a labelled element and
 * Interceptor an element under ContinuationInterceptor.Key. labels folds a context into element
 * labels in visit order, which the assertions compare.
 */
package kotlinx.coroutines.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoroutineContextTest {
   static final class Name implements CoroutineContext.Key<Named> {
      final String id;

      Name(String id) {
         this.id = id;
      }
   }

   static final Name A = new Name("A"), B = new Name("B");

   static final class Named extends ContextElement {
      final String label;

      Named(Name key, String label) {
         super(key);
         this.label = label;
      }

      @Override
      public String toString() {
         return label;
      }
   }

   static final class Interceptor extends ContextElement implements ContinuationInterceptor {
      Interceptor() {
         super(ContinuationInterceptor.Key.INSTANCE);
      }

      @Override
      public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
         // Passes the continuation through unchanged.
         return (Continuation<T>) continuation;
      }

      @Override
      public void releaseContinuation(Continuation<?> continuation) {
      }

      @Override
      public String toString() {
         return "I";
      }
   }

   static List<String> labels(CoroutineContext context) {
      return context.fold(new ArrayList<String>(), (list, element) -> {
         list.add(element.toString());
         return list;
      });
   }

   @Test
   public void plusKeepsTheInterceptorOutermostAndReplacesByKey() {
      Interceptor interceptor = new Interceptor();
      CoroutineContext context = new Named(A, "a").plus(interceptor).plus(new Named(B, "b"));
      // The interceptor was added second yet folds last.
      assertEquals(List.of("a", "b", "I"), labels(context));
      assertEquals("[a, b, I]", context.toString());
      assertSame(interceptor, context.get(ContinuationInterceptor.Key.INSTANCE));

      CoroutineContext replaced = context.plus(new Named(A, "a2"));
      // Adding a second A element drops the old one and places the new one after b but still
      // before the interceptor.
      assertEquals(List.of("b", "a2", "I"), labels(replaced));
      assertEquals("a2", replaced.get(A).label);
      // Combining an element with an interceptor yields a CombinedContext.
      assertEquals(new Named(B, "x").plus(interceptor).getClass(), CombinedContext.class);
   }

   @Test
   public void minusKeyRemovesOneElementAndCollapses() {
      Named a = new Named(A, "a");
      CoroutineContext context = a.plus(new Named(B, "b"));
      CoroutineContext withoutB = context.minusKey(B);
      // Removing B from two elements returns the remaining element itself, not a wrapper.
      assertSame(a, withoutB);
      assertNull(withoutB.get(B));
      // Removing the last element gives the empty singleton.
      assertSame(EmptyContext.INSTANCE, withoutB.minusKey(A));
      // Removing an absent key, or adding the empty context, returns the same instance.
      assertSame(context, context.minusKey(ContinuationInterceptor.Key.INSTANCE));
      assertSame(context, context.plus(EmptyContext.INSTANCE));
      assertSame(a, EmptyContext.INSTANCE.plus(a));
      // The context's own A element replaces the receiver's, and the result is expected to compare
      // equal to the context.
      assertEquals(context, new Named(A, "a").plus(context));
   }
}

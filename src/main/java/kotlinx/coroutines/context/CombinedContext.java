/*
 * Stores a context as a chain leaning left: each node holds the context built so far and one
 * element, so the newest element sits at the head. Lookups walk from the head leftwards, fold
 * visits elements oldest first by folding the left side before applying its own element, and
 * minusKey rebuilds only the nodes above the removed element.
 */
package kotlinx.coroutines.context;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

/**
 * A context of two or more elements: the context on the left and the element added last.
 */
public final class CombinedContext implements CoroutineContext, Serializable {
   private final CoroutineContext left;
   private final CoroutineContext.Element element;

   public CombinedContext(CoroutineContext left, CoroutineContext.Element element) {
      this.left = left;
      this.element = element;
   }

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
      return operation.invoke(left.fold(initial, operation), element);
   }

   @Override
   public <E extends Element> E get(Key<E> key) {
      CombinedContext current = this;
      while (true) {
         // The first node whose own element answers the key wins, so a newer element hides an
         // older one under the same key; the loop avoids recursion on long chains.
         E found = current.element.get(key);
         if (found != null) {
            return found;
         }
         if (!(current.left instanceof CombinedContext)) {
            return current.left.get(key);
         }
         current = (CombinedContext) current.left;
      }
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return context == EmptyContext.INSTANCE ? this : context.fold(this, CombineContexts.INSTANCE);
   }

   @Override
   public CoroutineContext minusKey(Key<?> key) {
      if (element.get(key) != null) {
         return left;
      }
      CoroutineContext newLeft = left.minusKey(key);
      if (newLeft == left) {
         return this;
      }
      // If only the element remains, it stands alone instead of beside an empty context, which
      // keeps size() correct: it assumes a left side that is not a chain holds exactly one
      // element.
      return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(newLeft, element);
   }

   private int size() {
      return left instanceof CombinedContext ? ((CombinedContext) left).size() + 1 : 2;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CombinedContext) || ((CombinedContext) other).size() != size()) {
         return false;
      }
      CombinedContext that = (CombinedContext) other;
      // Sizes already match, so each element here must be found, equal, under its own key in the
      // other; two chains with the same elements in another order compare equal, as the summed
      // hash codes do.
      return fold(true, (same, each) -> same && each.equals(that.get((Key) each.getKey())));
   }

   @Override
   public int hashCode() {
      return left.hashCode() + element.hashCode();
   }

   @Override
   public String toString() {
      return "[" + fold("", (text, each) -> text.isEmpty() ? each.toString() : text + ", " + each) + "]";
   }
}

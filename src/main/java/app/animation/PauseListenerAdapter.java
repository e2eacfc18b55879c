/*
 * Forwards an Animator's pause and resume callbacks to every PauseListener in the pauseListeners
 * collection reached through holder.this$0, calling onPause or onResume on each in iteration
 * order. The field is read again at each callback, so a collection set between callbacks is used.
 * A null collection makes the callback do nothing.
 */
package app.animation;

import android.animation.Animator;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PauseListenerAdapter implements Animator.AnimatorPauseListener {
   public final PauseListenerHolder holder;

   public PauseListenerAdapter(PauseListenerHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onAnimationPause(Animator animation) {
      // A null animation is rejected even though the listeners receive no argument.
      Intrinsics.checkNotNullParameter(animation, "animation");
      Iterable listeners = this.holder.this$0.pauseListeners;
      if (listeners != null) {
         Iterator iterator = listeners.iterator();

         while(iterator.hasNext()) {
            PauseListener listener = (PauseListener)iterator.next();
            listener.onPause();
         }

      }
   }

   @Override
   public final void onAnimationResume(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      Iterable listeners = this.holder.this$0.pauseListeners;
      if (listeners != null) {
         Iterator iterator = listeners.iterator();

         while(iterator.hasNext()) {
            PauseListener listener = (PauseListener)iterator.next();
            listener.onResume();
         }

      }
   }
}

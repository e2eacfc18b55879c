/*
 * Final AnimatorBase subclass whose constructor passes null for both base constructor arguments.
 */
package app.animation;

import anim.AnimatorBase;

public final class AnimatorHolder extends AnimatorBase {
   protected AnimatorHolder() {
      super(null, null);
   }
}

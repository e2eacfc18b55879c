/*
 * Shows a view's text in upper case using the resources' locale read at construction; the
 * underlying text is unchanged and focus changes are ignored.
 */
package app.text;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
   public Locale locale;

   public AllCapsTransformation(Context context) {
      // Read once, so a later configuration change is not picked up unless the field is
      // reassigned.
      this.locale = context.getResources().getConfiguration().locale;
   }

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      String result;
      if (source != null) {
         result = source.toString().toUpperCase(this.locale);
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
   }
}

/*
 * Checks that AllCapsTransformation upper-cases text with the locale of the context it was given.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AllCapsTransformationTest {
   @Test
   @Config(application = Application.class, qualifiers = "tr")
   public void upperCasesWithTheContextsLocale() {
      AllCapsTransformation caps = new AllCapsTransformation(RuntimeEnvironment.getApplication());
      assertEquals("İSTANBUL", caps.getTransformation("istanbul", null));
      // A null source comes back as null.
      assertNull(caps.getTransformation(null, null));
   }
}

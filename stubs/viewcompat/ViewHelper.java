package viewcompat;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in: androidx.core's ViewCompat under an invented name. */
public final class ViewHelper {
    public static final class Backgrounds {
        public static void setBackground(View view, Drawable background) {
            view.setBackground(background);
        }
    }
}

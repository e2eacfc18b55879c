package ye;

import android.app.Activity;

/** Stand-in: Hilt's ActivityComponentBuilder under its shrunk name. */
public interface a_2 {
    a_2 activity(Activity activity);

    bf.a_2 build();
}

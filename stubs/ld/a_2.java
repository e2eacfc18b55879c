package ld;

import android.content.Context;

/** Stand-in: Hilt's ApplicationContextModule_ProvideContextFactory under its shrunk name. */
public final class a_2 {
    private a_2() {
    }

    /** provideContext(module). */
    public static Context a(af.a_2 module) {
        return module.a;
    }
}

package oa;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** Stand-in: Kotlin's LazyKt under its shrunk name. */
public final class a_2 {
    private a_2() {
    }

    /** lazy(mode, initializer); the mode is the enum's ordinal plus one. */
    public static <T> ff.d_2<T> b(int mode, kotlin.jvm.functions.Function0<T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
        return new ff.d_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}

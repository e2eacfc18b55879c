package androidx.activity;

/**
 * Stand-in: kotlinx-coroutines' CoroutineStart.isLazy under the name the shrinker gave it. The
 * start mode is R8's unboxed CoroutineStart: 1 DEFAULT, 2 LAZY, 3 ATOMIC, 4 UNDISPATCHED.
 */
public final class CoroutineStartKt {
    private CoroutineStartKt() {
    }

    public static boolean isLazy(int start) {
        return start == 2;
    }
}

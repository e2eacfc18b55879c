package coroutines;

/**
 * Stand-in: kotlinx-coroutines' CoroutineStart.isLazy for the start mode as R8 unboxed it to an
 * int: 1 DEFAULT, 2 LAZY, 3 ATOMIC, 4 UNDISPATCHED.
 */
public final class CoroutineStartKt {
    private CoroutineStartKt() {
    }

    public static boolean isLazy(int start) {
        return start == 2;
    }
}

package ff;

/** Stand-in: Kotlin's Unit under its shrunk name; a is Unit.INSTANCE. */
public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private l_2() {
    }
}

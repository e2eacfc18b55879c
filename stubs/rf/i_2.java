package rf;

/** Stand-in: Kotlin's kotlin.jvm.internal.Lambda under its shrunk name. */
public abstract class i_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public i_2(int arity) {
        super(arity);
    }
}

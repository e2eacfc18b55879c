package callback;

/** Stand-in: Kotlin's Function1 (a one-argument callback) under an invented name. */
public interface NextFunction<P, R> {
    R invoke(P value);
}

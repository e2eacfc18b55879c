package ub;

/** Stand-in: Firebase components' Provider (shrunk), the same as inject.ValueProvider. */
public interface b_2<T> extends inject.ValueProvider<T> {
}

package androidx.lifecycle;

/** Stand-in: Transformations under its shrunk name; a() is switchMap. */
public final class u0_2 {
    private u0_2() {
    }

    public static <X, Y> LiveData<Y> a(LiveData<X> source, o.a_2<X, LiveData<Y>> function) {
        return Transformations.switchMap(source, function::a);
    }
}

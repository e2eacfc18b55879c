package livedata;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

/**
 * Stand-in: lifecycle's Transformations.switchMap as the Java code calls it, with an arch
 * Function; lifecycle 2.6 keeps that overload hidden from Java and takes a Kotlin function.
 */
public final class Transformations {
    private Transformations() {
    }

    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, Function<X, LiveData<Y>> function) {
        return androidx.lifecycle.Transformations.switchMap(source, function::apply);
    }
}

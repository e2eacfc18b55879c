package androidx.fragment.app;

import androidx.lifecycle.z0_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stand-in: FragmentViewModelLazyKt under its shrunk name: a() is the owner that a lazy gives,
 * b() is createViewModelLazy.
 */
public final class w0 {
    private w0() {
    }

    public static z0_2 a(Lazy<?> owner) {
        return (z0_2) owner.getValue();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static androidx.lifecycle.w0 b(Fragment fragment, KClass viewModelClass, Function0 store, Function0 extras, Function0 factory) {
        return new androidx.lifecycle.w0(FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, store, extras, factory));
    }
}

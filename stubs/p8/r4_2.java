package p8;

import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in: Kotlin's kotlin.jvm.internal.Intrinsics under its shrunk name, with the members that
 * the shrinker merged into it (lifecycle's viewModelScope, core's Uri.toFile).
 */
public final class r4_2 {
    private r4_2() {
    }

    /** checkNotNullParameter. */
    public static void k(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullParameter, as older Kotlin code calls it. */
    public static void l(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue. */
    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullExpressionValue, as older Kotlin code calls it. */
    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual. */
    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** stringPlus. */
    public static String C(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void E(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Uri.toFile. */
    public static File F(Uri uri) {
        return androidx.core.net.UriKt.toFile(uri);
    }

    /** ViewModel.viewModelScope. */
    public static CoroutineScope s(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}

package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in: kotlinx-coroutines' CoroutineContextKt with the members the shrunk code reaches,
 * some of which are private there; each hands on to kotlinx's public newCoroutineContext.
 */
public final class CoroutineContextKt {
    private CoroutineContextKt() {
    }

    public static CoroutineContext newCoroutineContext(CoroutineScope scope, CoroutineContext context) {
        return kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, context);
    }

    /**
     * Adds appended to original, copying or merging copyable thread-context elements: for a new
     * coroutine as launch builds its context (Dispatchers.Default where no dispatcher is given),
     * otherwise as withContext builds it.
     */
    public static CoroutineContext foldCopies(CoroutineContext original, CoroutineContext appended, boolean isNewCoroutine) {
        if (isNewCoroutine) {
            CoroutineScope scope = () -> original;
            return kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, appended);
        }
        return kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(original, appended);
    }

    public static boolean hasCopyableElements(CoroutineContext context) {
        return context.fold(false, (found, element) -> found || element instanceof CopyableThreadContextElement);
    }
}

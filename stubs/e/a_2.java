package e;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in: lifecycle's CoroutineLiveDataKt under its shrunk name; e(context, block, mask) = the
 * liveData { } builder. The mask marks the arguments left at their defaults: bit 1 the context
 * (none), bit 2 the timeout (5 s, the builder's own default; no caller gives another).
 */
public final class a_2 {
    private a_2() {
    }

    public static LiveData e(CoroutineContext context, Function2 block, int mask) {
        return CoroutineLiveDataKt.liveData((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, 5000L, block);
    }
}

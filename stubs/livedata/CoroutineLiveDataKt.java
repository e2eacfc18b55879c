package livedata;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in: lifecycle's liveData { } builder (androidx.lifecycle.CoroutineLiveDataKt) as the Java
 * code calls it, with its defaults in a mask: bit 1 drops the given context for an empty one; the
 * timeout is always the default.
 */
public final class CoroutineLiveDataKt {
    public static LiveData liveData(CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return androidx.lifecycle.CoroutineLiveDataKt.liveData(context, androidx.lifecycle.CoroutineLiveDataKt.DEFAULT_TIMEOUT, block);
    }
}

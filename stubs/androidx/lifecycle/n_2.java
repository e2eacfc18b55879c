package androidx.lifecycle;

import kotlinx.coroutines.flow.Flow;

/** Stand-in: the Flow-to-LiveData conversions under their shrunk name; b() is asLiveData. */
public final class n_2 {
    private n_2() {
    }

    public static <T> LiveData<T> b(Flow<T> flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }
}

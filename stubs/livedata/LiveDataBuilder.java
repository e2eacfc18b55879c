package livedata;

/** Stand-in: the same liveData { } builder as CoroutineLiveDataKt, under another name. */
public final class LiveDataBuilder extends CoroutineLiveDataKt {
    private LiveDataBuilder() {
    }
}

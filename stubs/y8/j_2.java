package y8;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in: Play services' TaskCompletionSource under its shrunk name; d = trySetResult. */
public class j_2<T> extends TaskCompletionSource<T> {
    public boolean d(T result) {
        return trySetResult(result);
    }
}

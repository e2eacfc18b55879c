package contract;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract<I, O> {

    /**
     * Synchronous result
     *
     * @param <T> type of result
     */
    public static final class SynchronousResult<T> {

        /**
         * A null SynchronousResult means no result is known and the activity must be launched; the
         * wrapped value itself may also be null.
         */
        public final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }

    }

    /**
     * Creates the intent for the given input.
     *
     * @param context Context
     * @param input   input of the contract
     * @return Intent
     */
    public abstract Intent createIntent(Context context, I input);

    /**
     * Returns a result that is known without starting an activity.
     * The default implementation returns null.
     *
     * @param context Context
     * @param input   input of the contract
     */
    public SynchronousResult<O> getSynchronousResult(Context context, I input) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Context is checked even though this default does not use it.
        return null;
    }

    /**
     * Parses the result code and intent into the output type.
     *
     * @param resultCode ResultCode
     * @param intent     Intent
     * @return parsed output
     * */
    public abstract O parseResult(int resultCode, Intent intent);
}

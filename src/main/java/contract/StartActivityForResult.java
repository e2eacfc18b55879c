/*
 * Passes a caller-built intent through unchanged and wraps the returned code and data in an
 * ActivityResult. All interpretation of the result is left to the caller.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // Every result code is kept as given, including a cancelled one.
        return new ActivityResult(resultCode, intent);
    }
}

package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import p8.r4_2;

public final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        r4_2.k(context, "context");
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}

package status;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Stand-in: a Play services helper that turns an error text into an error Status. */
public final class StatusUtils {
    public static Status createStatus(String text) {
        return new Status(CommonStatusCodes.ERROR, text);
    }
}

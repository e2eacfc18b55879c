package callbacks;

import com.google.android.gms.common.api.Status;

/** Stand-in: an (unidentified) failure callback that takes Play services' Status. */
public interface LoadCallback {
    void onFailure(Status status);
}

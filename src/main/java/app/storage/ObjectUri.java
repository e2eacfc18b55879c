/*
 * Builds a storage REST URI from a bucket URI. The authority becomes the segment after "b", and a
 * non-root path is appended after "o".
 */
package app.storage;

import android.net.Uri;

import com.google.android.play.core.assetpacks.AssetPackUtils;

import com.google.firebase.storage.network.NetworkRequest;

public final class ObjectUri {
    public final Uri uri;

    public ObjectUri(Uri uri) {
        Uri.Builder builder =
                NetworkRequest
                        .PROD_BASE_URL
                        .buildUpon()
                        .appendPath("b")
                        .appendEncodedPath(uri.getAuthority());

        String path = AssetPackUtils
                .normalizeSlashes(uri.getPath());
        // An empty or "/" path stops at the bucket segment. Otherwise appendPath encodes the whole
        // path as a single segment, with its slashes escaped.
        if (path.length() > 0 && !"/".equals(path)) {
            builder = builder.appendPath("o").appendPath(path);
        }
        this.uri = builder.build();
    }
}

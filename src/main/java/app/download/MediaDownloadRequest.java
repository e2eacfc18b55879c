/*
 * Builds a storage network request that downloads an object's content, resuming from a byte offset
 * when one is given.
 */
package app.download;

import java.util.Collections;
import java.util.Map;

import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.network.NetworkRequest;

import app.storage.ObjectUri;

public final class MediaDownloadRequest extends NetworkRequest {

  public MediaDownloadRequest(
      final ObjectUri uri,
      final FirebaseApp app,
      final long startPosition
  ) {
    super(uri, app);
    // A start of 500 sends "Range: bytes=500-", which asks for byte 500 through the end; zero
    // sends no header, so the whole object is fetched.
    if (startPosition != 0) {
      headers.put("Range", "bytes=" + startPosition + "-");
    }
  }

  @Override
  public final void configure() {
  }

  @Override
  public final Map<String, String> getQueryParameters() {
    return Collections.singletonMap("alt", "media");
  }
}

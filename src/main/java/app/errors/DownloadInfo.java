/*
 * AutoValue type holding a key, an expiry in milliseconds and a byte size.
 */
package app.errors;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DownloadInfo {
  public abstract String key();

  public abstract long expiresAtMillis();

  public abstract long sizeBytes();
}

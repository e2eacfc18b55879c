/*
 * Listens to installation state updates and completes a shared TaskCompletionSource with the
 * installation ID taken from the first entry that passes its status check.
 */
package app.errors;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.StateListener;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class StatusResultHandler implements StateListener {

  public final TaskCompletionSource<String> sink;

  public StatusResultHandler(final TaskCompletionSource<String> sink) {
    this.sink = sink;
  }

  @Override
  public final boolean onStateReached(final PersistedInstallationEntry result) {
    // Only registered results, or unregistered or errored ones, reach the sink.
    if (result.getRegistrationStatus() != PersistedInstallationEntry.REGISTERED && !result.isUnregistered() && !result.isErrored()) {
      return false;
    }
    // trySetResult leaves an already completed task untouched instead of throwing, so a later
    // qualifying entry is harmless.
    sink.trySetResult(result.getFirebaseInstallationId());
    return true;
  }

  @Override
  public final boolean onException(final Exception ignored) {
    // Exceptions are reported as unhandled, and the sink is left incomplete.
    return false;
  }

}

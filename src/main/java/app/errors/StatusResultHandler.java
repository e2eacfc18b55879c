package app.errors;

import xb.d_2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultHandler implements EntryListener {

  public final TaskCompletionSource<String> sink;

  public StatusResultHandler(final TaskCompletionSource<String> sink) {
    this.sink = sink;
  }

  @Override
  public final boolean onEntry(final d_2 result) {
    // Only results with f() equal to 3, or with j() or h() true, reach the sink.
    if (result.f() != 3 && !result.j() && !result.h()) {
      return false;
    }
    sink.trySetResult(result.c());
    return true;
  }

  @Override
  public final boolean onError(final Exception ignored) {
    // Errors always return false.
    return false;
  }

}

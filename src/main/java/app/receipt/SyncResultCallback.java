/*
 * Receives a SyncResult and posts a SyncResultTask to the fragment's syncExecutor, so the outcome
 * is handled there and not inside onResult. The task carries the same fragment, page binding,
 * completion callback and version.
 */
package app.receipt;

import kotlin.jvm.functions.Function1;
import app.binding.CustomerSearchBinding;
import app.callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import sync.SyncResult;

public final class SyncResultCallback implements ResultCallback {
  public final TableOrderFragment fragment;
  public final CustomerSearchBinding page;
  public final Function1 callback;
  public final long version;

  public SyncResultCallback(TableOrderFragment tableOrderFragment, CustomerSearchBinding customerSearchBinding, Function1 function, long j) {
    this.fragment = tableOrderFragment;
    this.page = customerSearchBinding;
    this.callback = function;
    this.version = j;
  }

  @Override
  public final void onResult(Object obj) {
    SyncResult result = (SyncResult) obj;
    // A null result throws here, so no task is posted and the completion callback is never called.
    Intrinsics.checkNotNullParameter(result, "result");
    TableOrderFragment tableOrderFragment = this.fragment;
    SyncResultTask action = new SyncResultTask(tableOrderFragment, page, callback, result, version);
    tableOrderFragment.syncExecutor.dispatch(action);
  }
}

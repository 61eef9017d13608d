/*
 * Applies one sync outcome to a TableOrderFragment. The callback gets FALSE if the fragment is
 * detached or its binding has been replaced. A success logs the version and reports TRUE, and also
 * calls modeJoin when the fragment is resumed, the page is visible, and no load, processing or
 * attach is in progress. A failure logs its message and reports FALSE.
 */
package app.receipt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import app.binding.CustomerSearchBinding;
import app.callback.Action;
import sync.SyncFailure;
import sync.SyncResult;
import sync.SyncSuccess;

public final class SyncResultTask implements Action {
  public final TableOrderFragment fragment;
  public final CustomerSearchBinding page;
  public final Function1 callback;
  public final SyncResult syncResult;
  public final long version;

  public SyncResultTask(TableOrderFragment tableOrderFragment, CustomerSearchBinding customerSearchBinding, Function1 function, SyncResult syncResult, long j) {
    this.fragment = tableOrderFragment;
    this.page = customerSearchBinding;
    this.callback = function;
    this.syncResult = syncResult;
    this.version = j;
  }

  @Override
  public final void run() {
    // If the binding has changed since the request was made, the result belongs to an older page.
    // It is dropped and reported as FALSE, even when the sync itself succeeded.
    if (!this.fragment.isAdded() || this.fragment.binding != this.page) {
      this.callback.invoke(Boolean.FALSE);
      return;
    }

    SyncResult syncResult = this.syncResult;
    TableOrderFragment fragment = this.fragment;
    if (syncResult instanceof SyncSuccess) {
      if (fragment.isResumed()) {
        if (this.page.root.isShown()) {
          // When any of these guards blocks modeJoin, the sync still counts as a success and the
          // callback still gets TRUE.
          if (!fragment.isLoadingOrder && !fragment.isProcessing() && !fragment.isAttached) {
            fragment.modeJoin();
          }
        }
      }
      fragment.logMessage(fragment.logTag + " 메인포스 주문정보 자동 동기화 성공: version=" + version);
      this.callback.invoke(Boolean.TRUE);
    } else {
      // Only SyncSuccess and SyncFailure are handled. Any other SyncResult subtype throws
      // NoWhenBranchMatchedException, and the callback is not called.
      if (!(syncResult instanceof SyncFailure)) {
        throw new NoWhenBranchMatchedException();
      }
      SyncFailure fail = (SyncFailure) syncResult;
      fragment.logMessage(fragment.logTag + " 메인포스 주문정보 자동 동기화 실패: " + fail.message);
      this.callback.invoke(Boolean.FALSE);
    }
  }
}

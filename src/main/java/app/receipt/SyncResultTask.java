package app.receipt;

import D4.j_2;
import N6.l_2;
import app.binding.CustomerSearchBinding;
import app.callback.Action;
import sync.SyncFailure;
import sync.SyncResult;
import sync.SyncSuccess;

/**
 * Applies a sync result on the fragment's dispatcher. It reports TRUE only for a SyncSuccess that
 * arrives while the same page binding is still current.
 */
public final class SyncResultTask implements Action {
  public final TableOrderFragment fragment;
  public final CustomerSearchBinding page;
  public final l_2 callback;
  public final SyncResult syncResult;
  public final long version;

  public SyncResultTask(TableOrderFragment tableOrderFragment, CustomerSearchBinding customerSearchBinding, l_2 function, SyncResult syncResult, long j) {
    this.fragment = tableOrderFragment;
    this.page = customerSearchBinding;
    this.callback = function;
    this.syncResult = syncResult;
    this.version = j;
  }

  @Override
  public final void run() {
    // A stale result reports FALSE and leaves the UI untouched. It is stale when u() is false or
    // the binding has been replaced since the request.
    if (!this.fragment.u() || this.fragment.binding != this.page) {
      this.callback.i(Boolean.FALSE);
      return;
    }

    SyncResult syncResult = this.syncResult;
    TableOrderFragment fragment = this.fragment;
    if (syncResult instanceof SyncSuccess) {
      // modeJoin runs only when o is at least 7, the page root is shown, and isLoadingOrder,
      // getTableTableAdapter and isAttached are all false. Success is reported whether or not it
      // runs.
      if (fragment.o >= 7) {
        if (this.page.root.isShown()) {
          if (!fragment.isLoadingOrder && !fragment.getTableTableAdapter && !fragment.isAttached) {
            fragment.modeJoin();
          }
        }
      }
      fragment.logMessage(fragment.getParentActivity + " 메인포스 주문정보 자동 동기화 성공: version=" + version);
      this.callback.i(Boolean.TRUE);
    } else {
      // SyncResult is expected to be either SyncSuccess or SyncFailure, and any other subtype
      // throws.
      if (!(syncResult instanceof SyncFailure)) {
        throw new j_2(0);
      }
      SyncFailure fail = (SyncFailure) syncResult;
      fragment.logMessage(fragment.getParentActivity + " 메인포스 주문정보 자동 동기화 실패: " + fail.reason);
      this.callback.i(Boolean.FALSE);
    }
  }
}

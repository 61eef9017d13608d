/*
 * Forwards each HTTP result to the PhoneAuthFragment through the MultiRoleDispatcher. Kinds 0 and
 * 1 pass their number to ApiResponseHandler's three-argument constructor. Every other kind uses
 * the two-argument constructor, which takes the map first. The handler runs only when the
 * dispatcher runs it, not inside onResult.
 */
package app.receipt;

import java.util.HashMap;

import app.adapter.MultiRoleDispatcher;
import app.callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps each HashMap result in a ApiResponseHandler and hands it to the dispatcher to run. kind
 * selects which task variant is built.
 */
public final class RequestCallback implements ResultCallback {
  public final int kind;
  public final MultiRoleDispatcher callback;
  public final PhoneAuthFragment fragment;

  public RequestCallback(MultiRoleDispatcher dispatcher, PhoneAuthFragment phoneAuthFragment, int i) {
    this.kind = i;
    this.callback = dispatcher;
    this.fragment = phoneAuthFragment;
  }

  @Override
  public final void onResult(Object obj) {
    // Only 0 and 1 have their own cases. Any other value, such as the 2 used by
    // OrderResultCallback, takes the default branch.
    switch (this.kind) {
      case 0:
        HashMap hashMap = (HashMap) obj;
        // A null result throws here before anything is dispatched.
        Intrinsics.checkNotNullParameter(hashMap, "result");
        ApiResponseHandler responseTask = new ApiResponseHandler(this.fragment, hashMap, 0);
        this.callback.dispatch(responseTask);
        return;
      case 1:
        HashMap hashMap2 = (HashMap) obj;
        Intrinsics.checkNotNullParameter(hashMap2, "result");
        ApiResponseHandler responseTask2 = new ApiResponseHandler(this.fragment, hashMap2, 1);
        this.callback.dispatch(responseTask2);
        return;
      default:
        HashMap hashMap3 = (HashMap) obj;
        Intrinsics.checkNotNullParameter(hashMap3, "result");
        ApiResponseHandler responseTask3 = new ApiResponseHandler(hashMap3, this.fragment);
        this.callback.dispatch(responseTask3);
        return;
    }
  }
}

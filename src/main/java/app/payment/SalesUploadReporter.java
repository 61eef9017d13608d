/*
 * Coroutine body that finishes an unsent-sales re-upload. It closes the activity's progress
 * display, logs the number of records done, and reports true to the callback. invoke copies it
 * through create with the given continuation, runs invokeSuspend once and returns Unit.
 */
package app.payment;

import com.bumptech.glide.c_2;
import com.tellevex.unionlite.activity.ActivityInitialization;
import app.dispatch.CallbackDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

//  =========================================
//  미전송 매출 재업로드 완료 보고
//  =========================================
public final class SalesUploadReporter extends SuspendLambda
  implements Function2<Object, Object, Object> {

 /**
  * This count is used only in the log line. For example, 35 gives a message ending in "완료: 35건".
  */
 public final int count;
 public final CallbackDispatcher callback;
 public final ActivityInitialization activity;

 public SalesUploadReporter(int count,
         Continuation completion, CallbackDispatcher callback,
         ActivityInitialization activity) {
     super(2, completion);
     this.activity = activity;
     this.count = count;
     this.callback = callback;
 }

 @Override
 public final Object invoke(Object obj1, Object obj) {
     CoroutineScope p1 = (CoroutineScope) obj1;
     // The scope is passed to create as its value, but create ignores it and copies only count,
     // callback and activity.
     SalesUploadReporter p2 = (SalesUploadReporter) create((Continuation) obj,
         p1);
     Unit p3 = Unit.INSTANCE;
     p2.invokeSuspend(p3);
     return p3;
 }

 public final Continuation create(Continuation completion, Object value) {
     CallbackDispatcher callback = this.callback;
     ActivityInitialization activity = this.activity;
     return new SalesUploadReporter(count,
         completion, callback, activity);
 }

 @Override
 public final Object invokeSuspend(Object $result) {
     c_2.F($result);
     // 진행 표시를 닫고 재업로드 완료 건수를 기록한 뒤 성공을 알린다.
     ActivityInitialization activity = this.activity;
     activity.dismissProgress();
     String message = activity.logPrefix;
     message = new StringBuilder(message).append(" [API-미전송매출재업로드] 완료: ").append(this.count).append("건").toString();
     activity.log(message);
     CallbackDispatcher callback = this.callback;
     Boolean success = true;
     // Reports true every time this body runs. The false report for a halted sync comes from
     // SalesSyncContinuation.
     callback.onCallback(success);
     return Unit.INSTANCE;
 }

 @Override
 public final Continuation create(Object value, Continuation completion) {
     return create(completion, value);
 }

 /** The form the upload coroutine calls (ProgressDispatchCoroutine): no continuation yet. */
 public SalesUploadReporter(int count, CallbackDispatcher callback, ActivityInitialization activity) {
     this(count, null, callback, activity);
 }
}

/*
 * Coroutine body that starts the unsent-sales upload. It builds a key from the store code and POS
 * number, and wraps batchSize, the callback and the activity in a PaymentResultCallback. It then
 * passes the activity's dbHelper, its preferences, the constant 20, the key and that callback to
 * c_2.C. invoke copies the body through create with the given continuation, runs invokeSuspend
 * once and returns Unit.
 */
package app.payment;

import com.bumptech.glide.c_2;
import com.tellevex.unionlite.activity.ActivityInitialization;
import app.dispatch.CallbackDispatcher;
import app.order2.PosOrderStore;
import app.ui.base.CustomActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.text.StringFormatter;

//  =========================================
//  실제 동기화 실행
//  =========================================
public final class SyncLaunchContinuation extends SuspendLambda
  implements Function2<Object, Object, Object> {

 /**
  * Passed unchanged into the PaymentResultCallback built in invokeSuspend.
  */
 public final int batchSize;
 // $this 캡처 - 인스턴스 멤버 접근
 public final ActivityInitialization activity;
 public final CallbackDispatcher callback;

 public SyncLaunchContinuation(int batchSize, Continuation completion, CallbackDispatcher callback,
     ActivityInitialization activity) {
     super(2, completion);
     this.activity = activity;
     this.callback = callback;
     this.batchSize = batchSize;
 }

 @Override
 public final Object invoke(Object obj1, Object obj) {
     CoroutineScope paramCoroutineScope = (CoroutineScope) obj1;
     app.payment.SyncLaunchContinuation
         onceOnlyContinuation2 = (app.payment.SyncLaunchContinuation) create((Continuation) obj, paramCoroutineScope);
     Unit til = Unit.INSTANCE;
     onceOnlyContinuation2.invokeSuspend(til);
     return til;
 }

 public final Continuation create(Continuation completion, Object value) {
     CallbackDispatcher callback1 = this.callback;
     return new app.payment.SyncLaunchContinuation(this.batchSize,
         completion, callback1, this.activity);
 }

 @Override
 public final Object invokeSuspend(Object $result) {
     c_2.F($result);
     // 매장코드와 포스번호로 키를 만들어 미전송 매출을 20건씩 전송한다.
     CustomActivity activity1 = this.activity;
     PosOrderStore dbHelper1 = activity1.dbHelper;
     String storeCode = activity1.repository.getStoreCode();
     String posNo = this.activity.repository.getPosNo();
     // The key is built from the store code, a single space and the POS number, in that order.
     String key = StringFormatter.joinWith(storeCode, " ", posNo);
     CallbackDispatcher callback1 = this.callback;
     int batchSize1 = this.batchSize;
     // invokeSuspend never calls the dispatcher itself. The dispatcher is handed on only inside
     // this PaymentResultCallback, together with batchSize, the constant 1 and the activity.
     PaymentResultCallback onceOnlyAction = new PaymentResultCallback(batchSize1, 1, callback1, activity1);
     c_2.C(dbHelper1,
         activity1.preferences,
         20,
         key,
         onceOnlyAction);
     // Returns Unit as soon as c_2.C returns.
     return Unit.INSTANCE;
 }

 @Override
 public final Continuation create(Object value, Continuation completion) {
     return create(completion, value);
 }

 /** The form the upload coroutine calls (ProgressDispatchCoroutine): no continuation yet. */
 public SyncLaunchContinuation(int batchSize, CallbackDispatcher callback, ActivityInitialization activity) {
     this(batchSize, null, callback, activity);
 }
}

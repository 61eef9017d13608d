/*
 * Coroutine body that handles the outcome of one unsent-sales re-upload batch. If batchSize is
 * zero or less and syncRequired is true, it closes progress, logs, shows an alert and reports
 * false to the callback. Otherwise it advances the offset by batchSize and launches
 * SalesUploadNextBatch on a main-dispatcher scope. invoke builds a fresh copy through create with
 * the given continuation, runs invokeSuspend once and returns Unit.
 */
package app.payment;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.bumptech.glide.c_2;
import com.tellevex.unionlite.activity.ActivityInitialization;
import app.dispatch.CallbackDispatcher;
import app.ui.base.CustomActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

//  =========================================
//  미전송 매출 재업로드 결과 처리
//  =========================================
public final class SalesSyncContinuation extends SuspendLambda
  implements Function2<Object, Object, Object> {

 public final int batchSize;
 public final boolean syncRequired;
 public final ActivityInitialization activity;
 public final CallbackDispatcher callback;
 /**
  * The next batch starts at offset plus batchSize. For example, offset 40 with batchSize 20
  * continues at 60.
  */
 public final int offset;

 public SalesSyncContinuation(
         int batchSize, boolean syncRequired, ActivityInitialization activity, CallbackDispatcher callback, int offset,
         Continuation completion) {
     super(2, completion);
     this.batchSize = batchSize;
     this.syncRequired = syncRequired;
     this.activity = activity;
     this.callback = callback;
     this.offset = offset;
 }

 @Override
 public final Object invoke(Object obj1, Object obj) {
     CoroutineScope p1 = (CoroutineScope) obj1;
     // create copies every captured field into a new instance bound to the given continuation, so
     // the copy runs and not this object.
     SalesSyncContinuation p2 = (SalesSyncContinuation) create((Continuation) obj,
         p1);
     Unit p3 = Unit.INSTANCE;
     p2.invokeSuspend(p3);
     return p3;
 }

 public final Continuation create(Continuation completion, Object value) {
     CallbackDispatcher callback = this.callback;
     return new SalesSyncContinuation(this.batchSize, this.syncRequired, this.activity, callback, this.offset, completion);
 }

 @Override
 public final Object invokeSuspend(Object $result) {
     c_2.F($result);
     Unit unit = Unit.INSTANCE;
     CallbackDispatcher callback = this.callback;
     ActivityInitialization activity = this.activity;
     int batchSize = this.batchSize;
     // 전송 건수가 없는데 동기화가 필요하면 중단한다.
     if (batchSize <= 0 && this.syncRequired) {
         activity.dismissProgress(); // 로딩 종료
         activity.log(activity.logPrefix + " [API-미전송매출재업로드] 실패: 서버 데이터 동기화 중단"); // 로그 출력
         CustomActivity.showAlert(
             activity, 9999,
             "서버에 전송되지 않은 매출 데이터가 남아 있어 데이터 동기화를 중단했습니다.\n네트워크 확인 후 다시 실행해주세요.",
             activity.repository.getAlertOption(), false, false, null, null, 232);
         // Only this path reports false. On the continuing path the callback is handed to
         // SalesUploadNextBatch instead.
         callback.onCallback(Boolean.FALSE);
         return unit;
     }
     // When batchSize is 0 and syncRequired is false, the stop check is skipped and the next
     // launch uses the same offset.
     int nextOffset = this.offset + batchSize;
     // 다음 오프셋부터 업로드를 이어서 실행한다.
     BuildersKt.launch(
         CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
         EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SalesUploadNextBatch(nextOffset, null, callback, activity));
     // Returns Unit right after launch. The launched coroutine starts with the default start mode,
     // and its outcome is not waited for here.
     return unit;
 }

 @Override
 public final Continuation create(Object value, Continuation completion) {
     return create(completion, value);
 }

 /** The form the startup coroutine calls (ProgressStartupCoroutine): no continuation yet. */
 public SalesSyncContinuation(int batchSize, boolean syncRequired, ActivityInitialization activity, CallbackDispatcher callback, int offset) {
     this(batchSize, syncRequired, activity, callback, offset, null);
 }
}

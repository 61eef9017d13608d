package app.payment;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;
/* Used only by the closed kind 1 (WorkManager internals); kept for reading, not compiled.
import androidx.work.impl.WorkDatabase;
*/

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

/* Used only by the closed kind 2 (Crashlytics session files); kept for reading, not compiled.
import calendar.range.IoUtils;
*/
import kotlin.jvm.functions.Function0;
/* Used only by the closed kinds 1, 2 and default (WorkManager, Crashlytics, datatransport internals); kept for reading, not compiled.
import scheduling.ScheduleListener;
import scheduling.Scheduler;
import workspec.RequestConfig;
import metadata.CacheStore;
import metadata.UserMetadataJson;
import crashreport.CacheRequest;
import app.worker.WorkerRunnable;
import app.worker.WorkerStore;
import transport.TransportEvent;
import transport.EventPayload;
import completion.Completion;
import runtime.TransportRuntime;
import backend.TransportBackend;
import encoding.EncodingBackend;
import executor.ExecutorHolder;
import tasks.TaskExecutor;
*/

//  =========================================
//  종류별 후속 작업 실행 태스크
//  =========================================

public final class MultiTaskRunnable implements Runnable {

 /**
  * Selects the branch in run(). 0 restores the blinking container, 1 passes a request id to
  * listeners and reschedules, 2 writes session files, and any other value schedules a transport
  * event. The four Object fields mean something different for each kind.
  */
 public final int taskKind;

 public final Object target;

 public final Object value;

 public final Object extra;

 public final Object holder;

 /**
  * The order is target, value, extra, holder, kind. BlinkRunnable passes the container, its OFF
  * drawable, the activity, the callback and 0.
  */
 public MultiTaskRunnable(Object target, Object value, Object extra, Object holder, int taskKind) {
     this.taskKind = taskKind;
     this.target = target;
     this.value = value;
     this.extra = extra;
     this.holder = holder;
 }

 @Override
 public void run() {
     try {
         switch (taskKind) {
             case 0: {
                 // layoutAnimating 플래그를 해제하고 화면 복원 완료를 알린다.
                 final ConstraintLayout containerView = (ConstraintLayout) target;
                 // The container stays on the given drawable, which BlinkRunnable passes as its
                 // OFF drawable.
                 containerView.setBackground((android.graphics.drawable.Drawable) value);
                 final ActivityPaymentScreen paymentActivity = (ActivityPaymentScreen) extra;
                 final Function0 callback = (Function0) holder;
                 // The flag is cleared before the callback runs, so the callback sees the layout
                 // as no longer animating.
                 paymentActivity.layoutAnimating = false;
                 // The callback is optional, and null skips the notification.
                 if (callback != null) {
                     callback.invoke();
                 }
                 return;
             }
             /* Library internals, kinds 1 (WorkManager: hand the request id to the schedulers, then Schedulers.schedule), 2 (Firebase Crashlytics: user-data and rollouts-state session files) and default (Google datatransport: encode an event and queue its upload): no app path constructs them (BlinkRunnable passes kind 0 only); kept for reading, not compiled.
             case 1: {
                 // 각 리스너에 요청을 전달한 뒤 다시 스케줄링한다.
                 final List<ScheduleListener> mailingRequests = (List<ScheduleListener>) target;
                 final RequestConfig mailingConfig = (RequestConfig) value;
                 final WorkerStore resultStore = (WorkerStore) extra;
                 final WorkDatabase mailingDatabase = (WorkDatabase) holder;
                 for (final ScheduleListener mailingRequest : mailingRequests) {
                     mailingRequest.handle(mailingConfig.id);
                 }
                 // Scheduling runs only after every listener has handled the id, and it uses the
                 // same list.
                 Scheduler.schedule(resultStore, mailingDatabase, mailingRequests);
                 return;
             }
             case 2: {
                 // 사용자 메타데이터와 롤아웃 상태를 세션 파일에 기록한다.

                 final CacheRequest runnable =
                     (CacheRequest) target;
                 final String userId =
                     (String) ((AtomicMarkableReference) runnable.userIdRef).getReference();
                 final String writeSessionId = (String) value;
                 CacheStore cacheStore = (CacheStore) runnable.cacheStore;
                 // Without a user id no user-data file is written, but custom keys and rollouts
                 // are still handled.
                 if (userId != null) {
                     String userMetadata =
                         (String) ((AtomicMarkableReference) runnable.userIdRef).getReference();
                     File userDataFile = cacheStore.fileStore.getFile(writeSessionId, "user-data");
                     BufferedWriter writer = null;
                     try {
                         try {
                             final UserMetadataJson root = new UserMetadataJson();
                             root.put("userId", userMetadata);
                             String serialized = root.toString();
                             writer =
                                 new BufferedWriter(
                                     new OutputStreamWriter(
                                         new FileOutputStream(userDataFile), CacheStore.CHARSET));
                             writer.write(serialized);
                             writer.flush();
                         } catch (Exception e) {
                             // Serialization and write errors are only logged, so a failed
                             // user-data write never stops the later steps.
                             Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                         }
                     } finally {
                         // Closing happens in finally, so the handle is released whether or not
                         // the write succeeded.
                         IoUtils.closeQuietly(writer, "Failed to close user metadata file.");
                     }
                 }
                 Map<String, String> customKeys = (Map<String, String>) extra;
                 // An empty key map writes nothing.
                 if (!customKeys.isEmpty()) {
                     cacheStore.writeCustomKeys(writeSessionId, customKeys, false);
                 }
                 List rolloutsState = (List) holder;
                 // Rollouts are written only when the list is non-empty.
                 if (!rolloutsState.isEmpty()) {
                     File rolloutsFile =
                         cacheStore.fileStore.getFile(writeSessionId, "rollouts-state");
                     if (rolloutsState.isEmpty()) {
                         String message = "Rollout state is empty for session: " + writeSessionId;
                         CacheStore.writeMessage(rolloutsFile, message);
                     } else {
                         BufferedWriter writer = null;
                         try {
                             try {
                                 String fileData = CacheStore.serializeRollouts(rolloutsState);
                                 writer =
                                     new BufferedWriter(
                                         new OutputStreamWriter(
                                             new FileOutputStream(rolloutsFile), CacheStore.CHARSET));
                                 writer.write(fileData);
                                 writer.flush();
                             } catch (Exception ex) {
                                 Log.w(
                                     "FirebaseCrashlytics",
                                     "Error serializing rollouts state.",
                                     ex);
                                 // On failure the rollouts file is passed to deleteFile. The
                                 // user-data file gets no such step.
                                 CacheStore.deleteFile(rolloutsFile);
                             }
                         } finally {
                             IoUtils.closeQuietly(writer, "Failed to close rollouts state file.");
                         }
                     }
                 }
                 return;
             }
             default: {
                 // 등록된 전송 백엔드로 이벤트를 인코딩해 실행을 예약한다.
                     TransportEvent event = (TransportEvent) value;
                     String name = event.backendName;
                     Completion callback = (Completion) extra;
                     EventPayload event2 = (EventPayload) holder;
                     TransportRuntime uploader = (TransportRuntime) target;
                     Logger logger = TransportRuntime.LOGGER;
                     try {
                         // Backends are looked up by the event's backend name. An unknown name
                         // completes the callback with IllegalArgumentException instead of
                         // throwing.
                         TransportBackend backend = uploader.registry.get(name);
                         if (backend == null) {
                             String str = "Transport backend '" + name + "' is not registered";
                             logger.warning(str);
                             callback.onComplete(new IllegalArgumentException(str));
                         } else {
                             EventPayload encoded =
                                 ((EncodingBackend) backend).encode(event2);
                             ExecutorHolder execute =
                                 uploader.executor;
                             WorkerRunnable workerRunnable =
                                 new WorkerRunnable(uploader, event, encoded, 4);
                             ((TaskExecutor) execute)
                                 .execute(workerRunnable);
                             // Success here only means the work was queued. The upload itself runs
                             // later on the executor.
                             callback.onComplete(null);
                         }
                     } catch (Exception e) {
                         // Errors from lookup, encoding or queuing are logged and passed to the
                         // callback rather than thrown.
                         logger.warning("Error scheduling event " + e.getMessage());
                         callback.onComplete(e);
                     }
                 return;
             }
             */
         }
     } catch (Throwable thrown) {
         // Any throwable, checked ones included, leaves run() as the same object, without
         // wrapping.
         throw sneakyThrow(thrown);
     }
 }

 // 검사 예외를 감싸지 않고 그대로 다시 던진다.
 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
     // The cast is unchecked at runtime, so the original object is thrown. The RuntimeException
     // return type lets the caller write throw.
     throw (T) thrown;
 }
}

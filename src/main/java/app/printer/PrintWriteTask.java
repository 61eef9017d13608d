package app.printer;

import app.text.StringFormatter;

import app.log.DebugLog;

import java.io.OutputStream;
import java.util.concurrent.Callable;
import app.ui.swipe.SwipeDragCallback;
/* Library internals (WorkManager's worker runner, Lottie's composition factory, Firebase Messaging's service starter, under names that exist nowhere): imported by the modes closed below; kept for reading, not compiled.
import app.common.Texts;
import app.json.JsonException;
import app.lottie.CompositionFactory;
import app.lottie.CompositionTask;
import app.messaging.ButtonHolder;
import app.messaging.WakeHelper;
import app.runtime.Intrinsics;
import app.worker.DownloadState;
import app.worker.Logger;
import app.worker.OutputData;
import app.worker.RetryResult;
import app.worker.SuccessResult;
import app.worker.WorkResult;
import app.worker.db.DbTask;
import app.worker.db.DependencyDao;
import app.worker.db.WorkDatabase;
import app.worker.db.WorkSpec;
import app.worker.db.WorkSpecDao;
import app.worker.runner.FailureCommand;
import app.worker.runner.RetryCommand;
import app.worker.runner.SuccessCommand;
import app.worker.runner.WorkerCommand;
import app.worker.runner.WorkerRecord;
import app.worker.runner.WorkerTag;
import app.worker.tasks.SetOutputTask;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;
import com.airbnb.lottie.LottieAnimationView;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
*/

/**
 * Mode 0 writes a print job to a Bluetooth printer; the other modes are not served.
 */
public final class PrintWriteTask implements Callable {
   public final Object target;
   public final Object payload;
   public final int mode;

   /**
    * Builds a mode 0 job; only the connection and the data are stored.
    */
   public PrintWriteTask(PrinterConnection connection, byte[][] data, int timeout, boolean readResponse) {
      this.mode = 0;
      this.target = connection;
      this.payload = data;
   }

   public PrintWriteTask(Object target, int mode, Object payload) {
      this.mode = mode;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public Object call() {
      /* Library internals (WorkManager, Firebase Messaging): the locals of modes 1 and default, closed below; kept for reading, not compiled.
      boolean reschedule = true;
      String serviceClassName = null;
      boolean outcome = false;
      */
      switch (this.mode) {
         case 0: {
            // Writes the data to the Bluetooth printer's output stream
            byte[][] data = (byte[][]) this.payload;
            String address = ((PrinterConnection) this.target).getMac();
            String normalized = PrinterConnection.normalizeMac(address);
            String result;
            try {
               System.currentTimeMillis();
               DebugLog.log();
               System.currentTimeMillis();
               DebugLog.log();
               // Connects through the normalized address, the same key form that disconnect uses
               // on failure.
               OutputStream stream = PrinterConnection.create(normalized).getSecond();
               System.currentTimeMillis();
               DebugLog.log();
               if (data.length != 0) {
                  byte[] first = data[0];
                  // Overwrites the third byte of a leading "B"/"O" marker chunk in place (the
                  // caller's array is changed, so a resend carries the new byte). PrintManager
                  // strips that marker before sending, so printable bytes are left alone.
                  if (first.length >= 3 && (first[0] == 'B' || first[0] == 'O')) {
                     first[2] = 49;
                  }
               }

               for (byte[] chunk : data) {
                  if (chunk.length != 0) {
                     stream.write(chunk);
                  }
               }

               stream.flush();
               System.currentTimeMillis();
               DebugLog.log();
               result = "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"SUCCESS\"}]}";
            } catch (Exception e) {
               e.toString();
               DebugLog.log();
               // Any failure drops the connection so that the next job opens a fresh one.
               PrinterConnection.cleanup(PrinterConnection.normalizeMac(address));
               String message = e.getMessage();
               result = StringFormatter.concat("{\"return\":[{\"return_cd\":\"99999999\",\"return_msg\":\"",
                       message == null ? "BT PRINT ERROR" : escapeJson(message), "\"}]}");
            }

            return result;
         }
         /* Library internals (WorkManager: WorkerWrapper's handling of a worker's result, mode 1; Lottie: LottieAnimationView's asset composition, mode 2; Firebase Messaging: ServiceStarter's delivery of a message intent, default), on types that exist nowhere: no app path constructs these modes; kept for reading, not compiled.
         case 1: {
            // Handles the outcome of a worker run; returns whether it is rescheduled
            WorkerCommand command = (WorkerCommand) this.target;
            boolean finished = command instanceof SuccessCommand;
            WorkerRecord worker = (WorkerRecord) this.payload;
            DownloadState enqueued = DownloadState.ENQUEUED;
            WorkSpec workSpec = worker.workSpec;
            String workSpecId = worker.workSpecId;
            WorkSpecDao workSpecDao = worker.workSpecDao;
            if (finished) {
               WorkResult result = ((SuccessCommand) command).result;
               DownloadState state = workSpecDao.getState(workSpecId);
               WorkDatabase progressDb = worker.db.workDatabase();
               DbTask removeProgress = new DbTask(workSpecId, 6);
               SwipeDragCallback.performBlocking(progressDb.database, false, true, removeProgress);
               // With no stored state, nothing is rescheduled.
               if (state != null) {
                  if (state == DownloadState.RUNNING) {
                     boolean succeeded = result instanceof SuccessResult;
                     String description = worker.workDescription;
                     if (succeeded) {
                        String tag = WorkerTag.TAG;
                        Logger.get().info(tag, "Worker result SUCCESS for " + description);
                        // Periodic work is reset rather than marked SUCCEEDED, so it never
                        // releases dependents here.
                        if (workSpec.isPeriodic()) {
                           worker.resetPeriodic();
                        } else {
                           workSpecDao.setState(DownloadState.SUCCEEDED, workSpecId);
                           OutputData outputData = ((SuccessResult) result).outputData;
                           SetOutputTask setOutput = new SetOutputTask(outputData, 8, workSpecId);
                           SwipeDragCallback.performBlocking(workSpecDao.database, false, true, setOutput);
                           long now = System.currentTimeMillis();
                           DependencyDao dependencyDao = worker.dependencyDao;
                           // Each BLOCKED dependent is enqueued only if the prerequisite check
                           // returns true. All of them share the same enqueue time.
                           for (String dependentId : (List<String>) dependencyDao.getDependents(workSpecId)) {
                              if (workSpecDao.getState(dependentId) == DownloadState.BLOCKED) {
                                 DbTask checkPrerequisites = new DbTask(dependentId, 2);
                                 if ((Boolean) SwipeDragCallback.performBlocking(dependencyDao.database, true, false, checkPrerequisites)) {
                                    String dependentTag = WorkerTag.TAG;
                                    Logger.get().info(dependentTag, "Setting status to enqueued for ".concat(dependentId));
                                    workSpecDao.setState(enqueued, dependentId);
                                    workSpecDao.setLastEnqueueTime(dependentId, now);
                                 }
                              }
                           }
                        }

                        reschedule = false;
                     } else if (result instanceof RetryResult) {
                        String tag = WorkerTag.TAG;
                        Logger.get().info(tag, "Worker result RETRY for " + description);
                        // A retry keeps reschedule true, so the caller gets true back.
                        worker.reschedule(-256);
                     } else {
                        String tag = WorkerTag.TAG;
                        Logger.get().info(tag, "Worker result FAILURE for " + description);
                        if (workSpec.isPeriodic()) {
                           worker.resetPeriodic();
                        } else {
                           worker.fail(result);
                        }

                        reschedule = false;
                     }
                  } else if (!state.isFinished()) {
                     worker.reschedule(-512);
                  } else {
                     reschedule = false;
                  }
               } else {
                  reschedule = false;
               }

               outcome = reschedule;
            } else if (command instanceof FailureCommand) {
               // A failure leaves outcome false.
               worker.fail(((FailureCommand) command).result);
            } else {
               if (!(command instanceof RetryCommand)) {
                  // Any command other than success, failure or retry is rejected.
                  throw new JsonException(0);
               }

               int stopReason = ((RetryCommand) command).stopReason;
               // An interrupted spec backs off with the command's stop reason and returns true.
               if (Intrinsics.areEqual(workSpec.interrupted, Boolean.TRUE)) {
                  String tag = WorkerTag.TAG;
                  Logger.get().debug(tag, "Worker " + workSpec.workerClassName + " was interrupted. Backing off.");
                  worker.reschedule(stopReason);
               } else {
                  DownloadState state = workSpecDao.getState(workSpecId);
                  if (state != null && !state.isFinished()) {
                     String tag = WorkerTag.TAG;
                     Logger.get().debug(tag,
                             "Status for " + workSpecId + " is " + state
                             + "; not doing any work and rescheduling for later execution");
                     // Re-enqueues without running, keeping the stop reason for the later
                     // execution.
                     workSpecDao.setState(enqueued, workSpecId);
                     workSpecDao.setStopReason(workSpecId, stopReason);
                     workSpecDao.markScheduled(workSpecId, -1L);
                  } else {
                     String tag = WorkerTag.TAG;
                     Logger.get().debug(tag, "Status for " + workSpecId + " is " + state + " ; not doing any work");
                     reschedule = false;
                  }
               }

               outcome = reschedule;
            }

            return outcome;
         }
         case 2: {
            // Loads a Lottie composition from assets, cached under an asset key when enabled
            LottieAnimationView view = (LottieAnimationView) this.target;
            boolean cacheEnabled = view.A;
            String assetName = (String) this.payload;
            CompositionTask task;
            if (cacheEnabled) {
               Context context = view.getContext();
               HashMap cache = CompositionFactory.cache;
               // With caching on, the key is "asset_" plus the name, so "intro.json" gives
               // "asset_intro.json". Without caching the key is null.
               task = CompositionFactory.fromAsset(context, assetName, "asset_" + assetName);
            } else {
               task = CompositionFactory.fromAsset(view.getContext(), assetName, null);
            }

            return task;
         }
         default: {
            // Delivers a messaging intent to the app's messaging service
            Context context = (Context) this.target;
            Intent intent = (Intent) this.payload;
            ButtonHolder starter = ButtonHolder.getInstance();
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
               Log.d("FirebaseMessaging", "Starting service");
            }

            ((ArrayDeque) starter.pendingIntents).offer(intent);
            Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
            serviceIntent.setPackage(context.getPackageName());
            resolve: {
               // The class name is resolved once under the starter's lock and then cached. A
               // failed resolution is not cached, so it is tried again next time.
               synchronized (starter) {
                  String cached = (String) starter.serviceClassName;
                  if (cached != null) {
                     serviceClassName = cached;
                  } else {
                     ResolveInfo info = context.getPackageManager().resolveService(serviceIntent, 0);
                     if (info != null) {
                        ServiceInfo serviceInfo = info.serviceInfo;
                        if (serviceInfo != null) {
                           // Only a service in this app's own package is accepted; otherwise the
                           // intent stays unrestricted.
                           if (context.getPackageName().equals(serviceInfo.packageName)) {
                              String name = serviceInfo.name;
                              if (name != null) {
                                 // A leading dot is relative to the package: ".Svc" in
                                 // "com.example" becomes "com.example.Svc".
                                 if (name.startsWith(".")) {
                                    starter.serviceClassName = context.getPackageName() + serviceInfo.name;
                                 } else {
                                    starter.serviceClassName = serviceInfo.name;
                                 }

                                 serviceClassName = (String) starter.serviceClassName;
                                 break resolve;
                              }
                           }

                           Log.e("FirebaseMessaging",
                                   "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                   + serviceInfo.packageName + "/" + serviceInfo.name);
                           break resolve;
                        }
                     }

                     Log.e("FirebaseMessaging",
                             "Failed to resolve target intent service, skipping classname enforcement");
                  }
               }
            }

            if (serviceClassName != null) {
               if (Log.isLoggable("FirebaseMessaging", 3)) {
                  Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(serviceClassName));
               }

               serviceIntent.setClassName(context.getPackageName(), serviceClassName);
            }

            // Status codes: -1 means started, 404 means no service was found, 401 means
            // SecurityException, and 402 means IllegalStateException.
            int status;
            try {
               ComponentName component;
               // A wakeful start is used only when the app has wake lock permission; otherwise a
               // plain start is made.
               if (starter.hasWakeLockPermission(context)) {
                  component = WakeHelper.startWakefulService(context, serviceIntent);
               } else {
                  component = context.startService(serviceIntent);
                  Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
               }

               if (component == null) {
                  Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                  status = 404;
               } else {
                  status = -1;
               }
            } catch (SecurityException e) {
               Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
               status = 401;
            } catch (IllegalStateException e) {
               Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
               status = 402;
            }

            return status;
         }
         */
         default:
            // Modes 1 to 3 held WorkManager, Lottie and Firebase Messaging internals that no app
            // code reaches; the real libraries do not expose them.
            throw new IllegalStateException("mode " + this.mode);
      }
   }

   private static String escapeJson(String s) {
      return s.replace("\\", "\\\\").replace("\"", "\\\"");
   }
}

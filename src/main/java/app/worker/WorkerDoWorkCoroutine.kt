/*
 * Delegates to the worker's doWork and returns its result as Any?.
 */
package app.worker

import androidx.work.CoroutineWorker

suspend fun workerDoWorkCoroutine(worker: CoroutineWorker): Any? {
    return worker.doWork()
}

/*
 * Throws IllegalStateException("Not implemented") on every call, whatever worker is passed.
 */
package app.worker

import androidx.work.CoroutineWorker

suspend fun workerNotImplementedCoroutine(worker: CoroutineWorker) {
    throw IllegalStateException("Not implemented")
}

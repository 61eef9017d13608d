/*
 * Runs a suspending block in the given scope and reports the outcome to the completer. A value
 * goes through set, cancellation cancels the backing future, and any other failure goes through
 * setException.
 */
package app.worker

import futures.FutureCompleter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun futureCompletionCoroutine(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Any?,
    completer: FutureCompleter
) {
    try {
        // The block is invoked with scope as its receiver, and its possibly null result goes
        // straight to set.
        completer.set(block(scope))
    } catch (cancellation: CancellationException) {
        // Cancel the backing future and release the completer's references once it was cancelled
        completer.attemptedSetting = true
        val future = completer.future
        if (future != null && future.delegate.cancel(true)) {
            completer.tag = null
            completer.future = null
            completer.cancellationFuture = null
        }
    } catch (throwable: Throwable) {
        // Reached only for failures other than cancellation, because the CancellationException
        // branch, itself a Throwable, is matched first.
        completer.setException(throwable)
    }
}

/*
 * Runs fetchCoroutine only while the fragment's view lifecycle is at least STARTED, and skips it
 * once that lifecycle is destroyed.
 */
package app.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.coroutineScope

suspend fun OrderPageFragment.lifecycleCollectCoroutine() {
    // viewLifecycleOwner throws if the fragment has no view at this point.
    val lifecycleOwner = viewLifecycleOwner
    val lifecycle = lifecycleOwner.lifecycle
    if (lifecycle.currentState != Lifecycle.State.DESTROYED)
        lifecycle.whenStarted { fetchCoroutine() }
}

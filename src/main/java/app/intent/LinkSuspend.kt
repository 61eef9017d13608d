/*
 * Suspending extension that passes one URI to client.registerTrigger and returns nothing.
 */
package app.intent

import android.net.Uri

suspend fun MeasurementManager2.LinkSuspend(attributionSource: Uri) {
    client.registerTrigger(attributionSource)
}

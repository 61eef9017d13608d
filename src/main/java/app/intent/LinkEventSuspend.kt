/*
 * Suspending extension that hands a destination URI and an optional input event to
 * client.registerSource.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent

suspend fun MeasurementManager2.LinkEventSuspend(
    eventReportingDestination: Uri,
    inputEvent: InputEvent?
) {
    client.registerSource(eventReportingDestination, inputEvent)
}

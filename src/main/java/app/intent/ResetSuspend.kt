/*
 * Suspending extension that returns the Int from client.getMeasurementStatus() unchanged.
 */
package app.intent

suspend fun MeasurementManager2.ResetSuspend(): Int = client.getMeasurementStatus()

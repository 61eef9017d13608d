/*
 * Suspends while collecting AlarmRegistry.alarmCountFlow into an EventCollector of kind 2 bound to
 * this fragment.
 */
package app.order

import app.flow.EventCollector
import app.touch.AlarmRegistry

suspend fun OrderPageFragment.fetchCoroutine() {
    AlarmRegistry.alarmCountFlow.collect(EventCollector(2, this))
}

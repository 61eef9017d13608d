package app.action

import android.os.Handler
import android.os.Looper
import app.component.ComponentHost

/**
 * A screen's idle timer: while running and enabled, timeoutTask fires five minutes after the last
 * restart (DeferredAction 1 switches it and restarts the wait).
 */
class IdleTimer(@JvmField val timeoutTask: Runnable) {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var enabled = true

    @JvmField
    var running = false
}

/** A screen that owns an idle timer (an IdleTimer). */
interface TimerHolder {
    val timer: Any
}

/** A drag-and-drop host; DeferredAction 0 switches its delegate active or idle. */
interface DragHost {
    val delegate: ComponentHost
}

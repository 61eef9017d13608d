package app.session

import app.component.ComponentHost

/** Watches the user's session; DeferredAction 2 switches its delegate active or idle. */
interface SessionMonitor {
    val delegate: ComponentHost
}

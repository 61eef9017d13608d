package app.component

/** A part that is switched active or idle by its owner (DeferredAction kinds 0 and 2). */
interface ComponentHost {
    fun setActive(active: Boolean)
}

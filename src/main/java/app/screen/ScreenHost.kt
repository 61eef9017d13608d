package app.screen

/**
 * A host activity that shows numbered screens: open(screen, arg) brings a screen up (with its
 * argument), invalidate() redraws the one shown. The sale screen (DeferredAction, its default
 * kind) asks its host for screen 0 once the cart is loaded.
 */
interface ScreenHost {
    fun open(screen: Int, arg: Any?)

    fun invalidate()
}

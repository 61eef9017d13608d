package renrevia

import android.view.View
import android.view.ViewGroup

/**
 * The view itself, followed by all of its descendants when it is a [ViewGroup].
 */
fun selfAndDescendants(view: View): Sequence<View> = sequence {
    // The parent comes first, and a plain View yields only itself.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(M.s_2(A6.b_2(1, view)))
    }
}

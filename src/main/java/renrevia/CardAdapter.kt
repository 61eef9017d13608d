package renrevia

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * The view itself, followed by all of its descendants when it is a [ViewGroup].
 */
fun selfAndDescendants(view: View): Sequence<View> = sequence {
    // The parent comes first, and a plain View yields only itself.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}

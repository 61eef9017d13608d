package app.view

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/** The view-binding lookup (ViewBindings.findChildViewById) under the name the screens call it by. */
object ViewLookup {
    /** The view with id under root, or null when root holds none. */
    @JvmStatic
    fun <T : View> findChild(root: View, @IdRes id: Int): T? = ViewBindings.findChildViewById(root, id)
}

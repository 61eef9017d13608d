/*
 * A value holder whose equality and hash depend only on the URI and the descendant flag, so
 * triggers built from equal arguments match as set members or map keys.
 */
package app.worker

import android.net.Uri

class ContentUriTrigger(
    val uri: Uri,
    val triggersForDescendants: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return triggersForDescendants == other.triggersForDescendants
    }

    override fun hashCode(): Int {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the hash
        // for the same URI.
        return uri.hashCode() * 31 + triggersForDescendants.hashCode()
    }
}

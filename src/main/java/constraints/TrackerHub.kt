/*
 * Holds one list, `controllers`, whose entries each method casts to a different type. `applyTrim`
 * treats the entries as path-trim settings, `findService` as class-to-service pairs, and
 * `findDependencies` as class-to-class pairs. An instance therefore only suits the methods that
 * match what it was filled with. The `mode` constructor gives an empty list, so lookups find
 * nothing. The `trackers` constructor fills eight entries in a fixed order.
 */
package constraints

import android.content.Context
import android.graphics.Path
import android.net.ConnectivityManager

/**
 * The list is exposed as a JVM field and is never copied. Callers that fill it directly share it
 * with every method below.
 */
class TrackerHub private constructor(@JvmField val controllers: ArrayList<Any?>) {

    // Every mode starts with an empty list.
    constructor(mode: Int) : this(ArrayList())

    constructor(trackers: X0.j_2) : this(ArrayList<Any?>().apply {
        add(W0.d_2(trackers.p as X0.e, 0))
        add(W0.d_2(trackers.s as X0.a_2))
        add(W0.d_2(trackers.r as X0.e, 4))
        add(W0.d_2(trackers.q as X0.e, 2))
        add(W0.d_2(trackers.q as X0.e, 3))
        add(W0.g_2(trackers.q as X0.e))
        add(W0.f_2(trackers.q as X0.e))
        add(V0.g_2((trackers.o as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager))
    })

    fun applyTrim(path: Path) {
        val list = controllers
        // Walks the list from last to first. Null entries and entries whose `a` is true are
        // skipped.
        for (i in list.indices.reversed()) {
            val trimPathEffect = list[i] as i1.t_2?
            if (trimPathEffect != null && !trimPathEffect.a) {
                // The first two values are divided by 100 and the third by 360. For example, 50,
                // 75 and 90 become 0.5, 0.75 and 0.25.
                s1.g_2.a(
                    path,
                    trimPathEffect.d.k() / 100.0f,
                    trimPathEffect.e.k() / 100.0f,
                    trimPathEffect.f.k() / 360.0f
                )
            }
        }
    }

    @Synchronized
    fun findService(serviceClass: Class<*>): w1.l_2? {
        val list = controllers
        val size = list.size
        var i = 0
        while (i < size) {
            val item = list[i] as N1.e
            // Returns the `b` of the first entry in list order whose `a` is a supertype of
            // `serviceClass`. Earlier entries win over later ones.
            if (item.a.isAssignableFrom(serviceClass)) {
                return item.b
            } else {
                i++
            }
        }
        return null
    }

    @Synchronized
    fun findDependencies(fromClass: Class<*>, toClass: Class<*>): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        // When `fromClass` already is a `toClass`, the result is just `[toClass]` and the list is
        // not scanned.
        if (toClass.isAssignableFrom(fromClass)) {
            list.add(toClass)
            return list
        }
        var list2 = controllers
        val size = list2.size
        var i = 0
        while (i < size) {
            val item = list2[i]
            val entry = item as K1.b_2
            // Collects each distinct `b` that is a `toClass` from entries whose `a` accepts
            // `fromClass`, in order of first appearance. An empty list means no match.
            if (entry.a.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.b)) {
                if (!list.contains(entry.b)) {
                    list.add(entry.b)
                }
            }
            i += 1
            list2 = controllers
        }
        return list
    }
}

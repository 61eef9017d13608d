package cache

/**
 * A small cache of the table screen that keeps at most maxSize entries: putting one more drops
 * the entry used least recently.
 */
class SizedCache(val maxSize: Int) : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
}

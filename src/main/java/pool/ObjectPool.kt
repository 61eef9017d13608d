/*
 * Keeps up to `maxSize` spare instances in an array used as a stack, so `acquire` hands back the
 * most recently released one. When the pool is full, `release` silently drops the instance, while
 * `tryRelease` returns false. `tryRelease` also throws if the very same instance is already
 * pooled.
 */
package pool

open class ObjectPool<T : Any>(maxSize: Int) {

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    val elements = arrayOfNulls<Any>(maxSize)

    /**
     * Number of filled slots. Slots at `size` and above are always null or unused.
     */
    var size = 0

    constructor() : this(256)

    fun acquire(): T? {
        if (size > 0) {
            val currentSize = size - 1

            @Suppress("UNCHECKED_CAST")
            val result = elements[currentSize] as T

            // Clearing the slot stops the pool from holding a reference to an object it has handed
            // out.
            elements[currentSize] = null
            size--
            return result
        } else {
            return null
        }
    }

    fun release(instance: T) {
        if (size < elements.size) {
            elements[size] = instance
            size++
        }
    }

    fun tryRelease(instance: Any): Boolean {
        for (i in 0 until size) {
            if (elements[i] === instance) {
                // Identity (`===`), not `equals`, is used. With capacity 2, for example, a second
                // `tryRelease` of the same object throws.
                throw IllegalStateException("Already in the pool!")
            }
        }

        if (size < elements.size) {
            elements[size] = instance
            size++
            return true
        } else return false
    }
}

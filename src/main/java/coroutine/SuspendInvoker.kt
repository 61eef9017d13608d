package coroutine

/**
 * Suspend block that applies the stored suspend function to the stored value
 * and returns its result.
 */
class SuspendInvoker(private val body: suspend (Any?) -> Any?, private val receiver: Any?) {
    /**
     * Each call runs body again; the result is never cached.
     */
    suspend fun invokeSuspend(): Any? = body(receiver)
}

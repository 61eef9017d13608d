package app.payment

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a coroutine block written in Java (a Function2 of scope and continuation, such as a
 * SuspendLambda subclass) on the given context, as kotlinx.coroutines.withContext runs a Kotlin
 * block. The startup re-upload coroutines of this package hand their main-thread steps over this way.
 */
suspend fun withContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): Any? =
    kotlinx.coroutines.withContext(context) {
        suspendCoroutineUninterceptedOrReturn { continuation -> block.invoke(this, continuation) }
    }

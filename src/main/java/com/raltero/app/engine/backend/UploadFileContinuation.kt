/*
 * Holds the paused state of ApiClient.uploadFile. On resume it records the result, marks label's
 * sign bit and re-enters uploadFile with null arguments, passing its return value up unwrapped.
 */
package com.raltero.app.engine.backend

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of ApiClient.uploadFile
internal class UploadFileContinuation(
    private val owner: ApiClient,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val res = owner.uploadFile(null, null, null, this)
        // Both branches return res as is, so no Result wrapping is added here.
        return if (res === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED)
            res
        else
            res
    }
}

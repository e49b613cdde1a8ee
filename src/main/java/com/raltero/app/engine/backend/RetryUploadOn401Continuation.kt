/*
 * Holds the paused state of ApiClient.retryUploadOn401. It keeps slots for a Result and a resend
 * block across a suspension. On resume it records the result, marks label and re-enters
 * retryUploadOn401 with null arguments.
 */
package com.raltero.app.engine.backend

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of ApiClient.retryUploadOn401
internal class RetryUploadOn401Continuation(
    private val owner: ApiClient,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedResult: Any? = null
    var savedBlock: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val res = owner.retryUploadOn401(null, null, this)
        // A finished value is wrapped in Result.success here, while PostContinuation passes its
        // value up unwrapped.
        return if (res === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED)
            res
        else
            Result.success(res)
    }
}

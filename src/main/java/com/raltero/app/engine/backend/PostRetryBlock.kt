/*
 * Runs one POST through owner.doPost as a resumable state machine keyed by label. Any success is
 * returned at once, and so is any failure when requireAuth is false. An authorised failure passes
 * its exception message to owner.handle401IfNeeded. If that yields true, the POST is sent a second
 * time and that outcome is returned whatever it is. Otherwise the first failure is returned.
 */
package com.raltero.app.engine.backend

import android.util.Log
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Sends the POST; if an authorised call fails, lets the client refresh the token and retries once.
internal class PostRetryBlock(
    private val owner: ApiClient,
    private val path: String,
    private val params: Map<String, Any>,
    private val requireAuth: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Keeps the first failed Result across the refresh suspension so it can be returned when no
     * retry happens.
     */
    var savedResult: Any? = null
    /**
     * The states are 0 for a fresh start, 1 for the first POST's result, 2 for the refresh outcome
     * and 3 for the retried POST's result.
     */
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (create(scope, continuation) as PostRetryBlock).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PostRetryBlock(owner, path, params, requireAuth, completion as Continuation<Any?>)

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val refreshed: Any?
        when (label) {
            0, 1 -> {
                val result: Result<Any?> = if (label == 0) {
                    label = 1
                    val r = owner.doPost(path, params, requireAuth, this)
                    if (r === suspended) return suspended
                    r as Result<Any?>
                } else {
                    value.getOrThrow() as Result<Any?>
                }
                // For example, a failure with requireAuth false returns here, while the same
                // failure with requireAuth true goes on to the token check.
                if (!result.isFailure || !requireAuth) return result
                // A failure with no exception message passes null to handle401IfNeeded.
                val ex = result.exceptionOrNull()
                val er = ex?.message
                savedResult = result
                label = 2
                refreshed = owner.handle401IfNeeded(er, this)
                if (refreshed === suspended) return suspended
            }
            // The refresh outcome arrives here when handle401IfNeeded suspended instead of
            // answering at once.
            2 -> refreshed = value.getOrThrow()
            // The retry's outcome is returned as delivered, so there is never a third attempt.
            3 -> return value.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The refresh outcome must be a Boolean; any other value throws ClassCastException here.
        if (refreshed as Boolean) {
            Log.i("CtyunApiClient", "POST $path: token 已刷新，重试中...")
            // The old failure is dropped before the retry because the retry's own result replaces
            // it.
            savedResult = null
            label = 3
            val r = owner.doPost(path, params, requireAuth, this)
            if (r === suspended) return suspended
            return r
        }
        return savedResult
    }
}

/*
 * A one-argument suspend block that makes a single owner.doUploadDiagnosisOnce call with the
 * captured bytes, extension and JSON and yields the outcome. UploadDiagnosisBlock hands it to
 * retryUploadOn401 so the upload can be run again.
 */
package com.raltero.app.engine.backend

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Sends the diagnosis upload again; handed to retryUploadOn401.
internal class UploadDiagnosisSendBlock(
    private val owner: ApiClient,
    private val imageBytes: ByteArray,
    private val imageExt: String,
    private val dataJson: String,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    var label: Int = 0

    /**
     * Each invoke builds a new instance through create, bound to the given continuation and
     * starting at label 0, so the captured template can be run more than once.
     */
    override fun invoke(continuation: Continuation<Any?>): Any? =
        (create(continuation) as UploadDiagnosisSendBlock).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        UploadDiagnosisSendBlock(owner, imageBytes, imageExt, dataJson, completion as Continuation<Any?>)

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val result: Any? = when (label) {
            0 -> {
                label = 1
                val r = owner.doUploadDiagnosisOnce(imageBytes, imageExt, dataJson, this)
                if (r === suspended) return suspended
                // A direct return is wrapped in Result.success.
                Result.success(r)
            }
            // After a suspension, the delivered value is unwrapped, and a failure is thrown from
            // here.
            1 -> value.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result
    }
}

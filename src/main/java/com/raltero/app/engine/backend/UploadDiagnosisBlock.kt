/*
 * Uploads image bytes with their extension and JSON data once through owner.doUploadDiagnosisOnce.
 * It then passes that outcome, together with a fresh UploadDiagnosisSendBlock, to
 * owner.retryUploadOn401, which may repeat the upload. label is 0 for the first send, 1 for the
 * resumed first result and 2 for the resumed retry result. Any Exception, including one rethrown
 * by getOrThrow on resume, is logged and returned as Result.failure.
 */
package com.raltero.app.engine.backend

import android.util.Log
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Uploads the diagnosis once, then lets retryUploadOn401 repeat it after a token refresh.
internal class UploadDiagnosisBlock(
    private val owner: ApiClient,
    private val imageBytes: ByteArray,
    private val imageExt: String,
    private val dataJson: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (create(scope, continuation) as UploadDiagnosisBlock).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UploadDiagnosisBlock(owner, imageBytes, imageExt, dataJson, completion as Continuation<Any?>)

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        try {
            val r: Result<Any?> = when (label) {
                0 -> {
                    label = 1
                    val res = owner.doUploadDiagnosisOnce(imageBytes, imageExt, dataJson, this)
                    if (res === suspended) return suspended
                    // A result that came back without suspending is wrapped, which matches the
                    // Result shape state 1 reads on resume.
                    Result.success(res)
                }
                1 -> value.getOrThrow() as Result<Any?>
                // The outcome of retryUploadOn401 is returned as delivered when it arrives after a
                // suspension.
                2 -> return value.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            label = 2
            // The send block captures the same bytes, extension and JSON so that any repeat sends
            // identical content; its null completion is replaced when it is invoked.
            val r2 = owner.retryUploadOn401(r, UploadDiagnosisSendBlock(owner, imageBytes, imageExt, dataJson, null), this)
            if (r2 === suspended) return suspended
            return Result.success(r2)
        } catch (e: Exception) {
            Log.e("CtyunApiClient", "uploadDiagnosis error: ${e.message}")
            return Result.failure<Any?>(e)
        }
    }
}

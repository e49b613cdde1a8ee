/*
 * A one-argument suspend block that makes a single owner.doUploadFileOnce call with the captured
 * path, File, field name and URI, and yields the outcome. UploadFileBlock passes it to
 * retryUploadOn401 so the same File can be sent again.
 */
package com.raltero.app.engine.backend

import android.net.Uri
import java.io.File
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Sends the file upload again; handed to retryUploadOn401.
internal class UploadFileSendBlock(
    private val owner: ApiClient,
    private val path: String,
    private val fileToUpload: File?,
    private val fieldName: String,
    private val uri: Uri,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    var label: Int = 0

    /**
     * invoke builds a new instance through create, bound to the given continuation and starting at
     * label 0, so each run begins with a fresh send.
     */
    override fun invoke(continuation: Continuation<Any?>): Any? =
        (create(continuation) as UploadFileSendBlock).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        UploadFileSendBlock(owner, path, fileToUpload, fieldName, uri, completion as Continuation<Any?>)

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val result: Any? = when (label) {
            0 -> {
                label = 1
                // The second argument is null here, as it is in UploadFileBlock's first send, so a
                // resend matches the first request.
                val r = owner.doUploadFileOnce(path, null, fileToUpload, fieldName, uri, this)
                if (r === suspended) return suspended
                // A direct return passes through unwrapped, while UploadDiagnosisSendBlock wraps
                // its direct result.
                r
            }
            // After a suspension, the delivered value is unwrapped, and a failure is thrown from
            // here.
            1 -> value.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result
    }
}

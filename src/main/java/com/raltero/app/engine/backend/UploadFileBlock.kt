/*
 * Uploads the file behind a URI. owner.resolveUploadFile turns the URI into a File, and
 * doUploadFileOnce sends it to path under fieldName. retryUploadOn401 then receives the outcome
 * and an UploadFileSendBlock that can resend the same File. label is 0 for resolving and sending,
 * 1 for the resumed first result and 2 for the resumed retry result. Every failure path returns a
 * Result.failure instead of throwing.
 */
package com.raltero.app.engine.backend

import android.net.Uri
import android.util.Log
import java.io.File
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Resolves the file behind the URI, uploads it once and lets retryUploadOn401 repeat it after a token refresh.
internal class UploadFileBlock(
    private val owner: ApiClient,
    private val uri: Uri,
    private val path: String,
    private val fieldName: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Carries the resolved File across the first suspension, because the local fileToUpload does
     * not survive it.
     */
    var savedFile: Any? = null
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (create(scope, continuation) as UploadFileBlock).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UploadFileBlock(owner, uri, path, fieldName, completion as Continuation<Any?>)

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        try {
            val fileToUpload: File
            val r: Result<Any?> = when (label) {
                0 -> {
                    // A null File ends the block with a failure before any upload is attempted.
                    fileToUpload = owner.resolveUploadFile(uri)
                        ?: return Result.failure<Any?>(Exception("无法解析文件或文件为空"))
                    // Logs the full URL, built as baseUrl followed by path, along with the file
                    // name and its length in bytes.
                    Log.i("CtyunApiClient", "uploadFile: url=${owner.baseUrl}$path, fileName=${fileToUpload.name}, size=${fileToUpload.length()} bytes")
                    savedFile = fileToUpload
                    label = 1
                    val res = owner.doUploadFileOnce(path, null, fileToUpload, fieldName, uri, this)
                    if (res === suspended) return suspended
                    Result.success(res)
                }
                1 -> {
                    // State 1 reads the File back from savedFile, since resuming starts outside
                    // the branch that resolved it.
                    fileToUpload = savedFile as File
                    value.getOrThrow() as Result<Any?>
                }
                2 -> return value.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Cleared once the File is back in a local, so the field no longer refers to it while
            // retryUploadOn401 runs.
            savedFile = null
            label = 2
            val r2 = owner.retryUploadOn401(r, UploadFileSendBlock(owner, path, fileToUpload, fieldName, uri, null), this)
            if (r2 === suspended) return suspended
            return Result.success(r2)
        } catch (oom: OutOfMemoryError) {
            Log.e("CtyunApiClient", "uploadFile OOM: ${oom.message}", oom)
            return Result.failure<Any?>(Exception("内存不足，无法上传文件"))
        } catch (e: Exception) {
            Log.e("CtyunApiClient", "uploadFile error: ${e.javaClass.simpleName}: ${e.message}", e)
            return Result.failure<Any?>(e)
        }
    }
}

/*
 * Checks the file, logs the target URL, uploads once through doUploadFileOnce, then passes that
 * result and a lambda repeating the identical call to retryUploadOn401; any thrown exception
 * becomes a failed Result.
 */
package com.raltero.app.engine.backend

import android.util.Log
import java.io.File

/** uploadFileWithProgress 的主体：先校验文件，再上传，必要时以相同参数再上传一次。 */
    internal suspend fun ApiClient.uploadFileWithProgressBody(
    file: File,
    path: String,
    fieldName: String,
    onProgress: (Float) -> Unit
): Result<Map<String, Any>> {
        return try {
            // A missing file and a zero-length file both fail here, before any request is sent.
            if (!file.exists() || file.length() == 0L) {
                return Result.failure(Exception("文件不存在或大小为0: ${file.absolutePath}"))
            }

            Log.i("CtyunApiClient", "uploadFileWithProgress: url=$baseUrl$path, fileName=${file.name}, size=${file.length()} bytes")

            val firstResult = doUploadFileOnce(path, onProgress, file, fieldName, null)
            retryUploadOn401(firstResult) {
                doUploadFileOnce(path, onProgress, file, fieldName, null)
            }
        } catch (e: Exception) {
            Log.e("CtyunApiClient", "uploadFileWithProgress error: ${e.message}", e)
            Result.failure(e)
        }
}

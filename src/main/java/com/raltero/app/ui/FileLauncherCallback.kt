/*
 * Handles the result of the system file picker. It copies the picked content into a file in the
 * app cache directory, then posts that file as multipart form data to the backend's upload
 * endpoint. It sends the request asynchronously through OkHttp. Every early exit and every outcome
 * is reported through one UploadResultCallback, which the picker result shares with the upload's
 * completion path.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.mlkit_vision_common.x9_2
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

// 将选中的文件复制到缓存目录后上传到后端
internal class FileLauncherCallback(
    private val context: Context,
    private val uiScope: CoroutineScope,
    private val courses: MutableState<List<CourseItem>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>
) : Lambda<Unit>(1), (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick does nothing and shows no
        // message.
        if (result.resultCode != -1) return
        val uri = result.data?.data ?: return
        val callback = UploadResultCallback(context, uiScope, courses, categories, errorMessage)
        try {
            // With no backend configured, a new adapter is built only to read a base URL.
            val rawClient = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
            // A token is read only when the configured backend is a CtyunBackendAdapter; the
            // fallback adapter from the line above is never asked for one.
            val token = (BackendFactory.backend as? CtyunBackendAdapter)?.apiClient?.token ?: ""
            val baseUrl = rawClient.baseUrl
            val inputStream = context.contentResolver.openInputStream(uri)
            val fileName = com.raltero.app.ui.getFileName(context, uri)
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }
            if (inputStream == null) {
                callback(false, "无法读取文件")
                return
            }
            val cacheDir = context.getCacheDir()
            // Taking only the last path segment drops any directories in the reported name, so
            // "a/../b.pdf" becomes "b.pdf".
            val tmpFile = File(cacheDir, File(fileName).name)
            // The canonical path must lie strictly inside the cache directory; a name that
            // resolves to the directory itself or outside it is rejected.
            if (!tmpFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                // The stream is closed by hand here because the use block below, which would close
                // it, is never reached.
                inputStream.close()
                callback(false, "无法读取文件")
                return
            }
            inputStream.use { input ->
                FileOutputStream(tmpFile).use { out -> x9_2.f(input, out, 8192) }
            }
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, tmpFile.asRequestBody("application/octet-stream".toMediaType()))
                .build()
            val request = Request.Builder()
                .url(baseUrl + "/api/web/html/upload")
                .addHeader("Authorization", "Bearer " + token)
                .post(requestBody)
                .build()
            // enqueue returns at once, and the outcome reaches the result callback only through
            // UploadCallback. The catch below therefore covers only failures raised before the
            // call is queued.
            client.newCall(request).enqueue(UploadCallback(tmpFile, callback))
        } catch (e: Exception) {
            // Errors such as a failed stream open or a bad URL land here, and the fixed text is
            // used when the exception carries no message.
            callback(false, e.message ?: "上传失败")
        }
    }
}

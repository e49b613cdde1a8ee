/*
 * Runs an audio upload on the IO dispatcher and turns the backend's response into a Result holding
 * a public URL string. The current backend name is checked first, then the backend is fetched and
 * cast to the Ctyun adapter, whose upload result is read as a map. Thrown exceptions are caught
 * and returned as Result.failure.
 */
package com.raltero.app.viewmodel

import android.content.Context
import android.net.Uri
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Uploads the audio at [uri] and returns its public URL. */
internal suspend fun AudioImportViewModel.uploadAudioForXingchen(context: Context, uri: Uri): Result<String> =
    withContext(Dispatchers.IO) {
        try {
            val authToken = BackendFactory.getCurrentBackendName()
                        // An empty backend name stops here with a failure, before any backend is
                        // created.
                        if (authToken.isEmpty()) {
                                AppLogger.log("uploadAudioForXingchen: authToken EMPTY, user not logged in")
                                Result.failure(Exception("未登录，请先登录后再导入音频"))
                            } else {
                                val backend = BackendFactory.getBackend(context)
                                AppLogger.log(
                                        "uploadAudioForXingchen: backend=${backend::class.simpleName}, uri=$uri, scheme=${uri.scheme}"
                                )
                                // If the backend is not a CtyunBackendAdapter the cast throws, and
                                // the catch below returns that exception as the failure.
                                val response = (backend as CtyunBackendAdapter).uploadXingchenAudio(uri)
                                response.exceptionOrNull()?.let { err ->
                                        AppLogger.log(
                                                "uploadAudioForXingchen FAILED: ${err.javaClass.simpleName}: ${err.message}"
                                        )
                                        // Upload errors are rewrapped with their message, falling
                                        // back to a fixed text when the message is null.
                                        return@withContext Result.failure(Exception("上传失败: ${err.message ?: "未知错误"}"))
                                    }
                                val data = response.getOrThrow() as Map<*, *>
                                val url = data["publicUrl"] as? String
                                // A missing or non-string publicUrl fails with the whole response
                                // map in the message.
                                if (url == null)
                                        return@withContext Result.failure(
                                                Exception("公网URL为空, 返回数据: $data")
                                        )
                                AppLogger.log("uploadAudioForXingchen SUCCESS: publicUrl=$url")
                                Result.success(url)
                            }
                    } catch (e: Exception) {
                AppLogger.log("uploadAudioForXingchen EXCEPTION: ${e.javaClass.simpleName}: ${e.message}")
                Result.failure(e)
            }
    }

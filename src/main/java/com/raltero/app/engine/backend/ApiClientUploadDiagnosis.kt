package com.raltero.app.engine.backend

import android.util.Log

import kotlin.collections.emptyMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends one multipart request, with the image as part "file" and the JSON string as part "data".
 */
internal suspend fun ApiClient.doUploadDiagnosisOnce(
    imageBytes: ByteArray, imageExt: String, dataJson: String
): Result<Map<String, Any?>> = withContext(Dispatchers.IO) {
    try {
        val url = "$baseUrl/api/diagnosis/save"
        // imageExt must carry its leading dot, e.g. ".png" gives diagnosis_<millis>.png.
        val fileName = "diagnosis_${System.currentTimeMillis()}$imageExt"
        // Any other extension, including an empty one, is labelled image/jpeg.
        val mimeType = when (imageExt.lowercase()) {
            ".png" -> "image/png"
            ".webp" -> "image/webp"
            else -> "image/jpeg"
        }
        val mediaType = mimeType.toMediaType()
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", fileName, imageBytes.toRequestBody(mediaType))
            .addFormDataPart("data", dataJson)
            .build()
        val request = Request.Builder()
            .url(url)
            .post(body)
            .addHeader("X-Client-Version", "2.4.23")
            .apply {
                // Auth is attached whenever a token exists, since there is no requireAuth switch
                // here.
                if (accessToken.isNotEmpty()) addHeader("Authorization", "Bearer $accessToken")
                if (sessionId.isNotEmpty()) addHeader("X-User-Id", sessionId)
            }
            .build()
        val response = client.newCall(request).execute()
        val json = response.body?.string()
        if (!response.isSuccessful) {
            // The error text keeps at most the first 200 characters of the body.
            return@withContext Result.failure(Exception("HTTP ${response.code}: ${json?.take(200)}"))
        }
        val resp = gson.fromJson(json, Map::class.java) as Map<String, Any?>
        val code = (resp["code"] as? Number)?.toInt()
        // Unlike doGet/doPost, success needs an explicit code 0, so a body without "code" fails.
        if (code == 0) {
            Log.i("CtyunApiClient", "Diagnosis uploaded successfully")
            @Suppress("UNCHECKED_CAST")
            Result.success((resp["data"] as? Map<String, Any?>) ?: emptyMap())
        } else {
            Result.failure(Exception(resp["message"] as? String ?: "Upload failed"))
        }
    } catch (e: Exception) {
        Log.e("CtyunApiClient", "uploadDiagnosis error: ${e.message}")
        Result.failure(e)
    }
}

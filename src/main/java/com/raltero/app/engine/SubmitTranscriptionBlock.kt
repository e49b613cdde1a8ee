/*
 * Submits a large-file transcription job over HTTP and reports the outcome as a Result. invoke
 * serializes a request built from the constructor fields with the engine's Gson, signs it through
 * AipaasAuth, and posts it with the engine's OkHttp client, retrying only on HTTP 429. Success
 * needs a successful HTTP status and a body code of 10000. Cancellation is rethrown, and other
 * errors become failures.
 */
package com.raltero.app.engine

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SubmitTranscriptionBlock(
    private val fileLink: String,
    private val callbackUrl: String,
    private val sampleRate: Int,
    private val numChannels: Int,
    private val hotwords: List<String>,
    private val engine: XingchenFileTransEngine
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<XingchenFileTransEngine.SubmitResponse> {
            return try {
                // Audio splitting is always on and transSpeedType is fixed at 0, so only the link,
                // callback, audio format and hotwords vary.
                val submitReq = XingchenFileTransEngine.SubmitRequest(fileLink = fileLink, audioSplitEnable = true, callbackUrl = callbackUrl, transSpeedType = 0, sampleRate = sampleRate, numChannels = numChannels, hotword = hotwords)
                val reqBody = engine.gson.toJson(submitReq)

                Log.i("XingchenFileTrans", "Submitting file transcription (direct): fileLink=$fileLink, reqBody=$reqBody")

                val endpoint = "/aipaas/voice/v1/asr/largeFileTrans"
                // The signature is computed once, so every retry resends the same Authorization
                // header.
                val authorization = AipaasAuth.buildAuthorization(engine.appId, engine.appKey, endpoint, "POST")

                val request = Request.Builder()
                    .url(System.getProperty("teleai.httpBase", "https://openapi.teleagi.cn") + endpoint)
                    .addHeader("X-APP-ID", engine.appId)
                    .addHeader("Authorization", authorization)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Device-Uuid", engine.appId)
                    .post(reqBody.toRequestBody("application/json".toMediaType()))
                    .build()

                // Retry up to 4 times on HTTP 429 with exponential backoff plus jitter.
                val maxAttempts = 4
                val lastResult = Result.failure<XingchenFileTransEngine.SubmitResponse>(Exception("unreachable"))
                // The range 0..maxAttempts is inclusive, so there is one initial request plus four
                // retries, five calls at most.
                for (attempt in 0..maxAttempts) {
                    val response = engine.httpClient.newCall(request).execute()
                    val body = response.body?.string() ?: ""
                    Log.i("XingchenFileTrans", "Submit response (attempt ${attempt + 1}): httpCode=${response.code}, body=${body.take(400)}")

                    if (response.isSuccessful) {
                        val map = engine.gson.fromJson(body, Map::class.java) as Map<String, Any>
                        // Gson reads JSON numbers as Double, and a numeric string is also
                        // accepted. A missing or unparseable code becomes -1 and never matches
                        // 10000.
                        val code = when (val c = map["code"]) {
                            is Number -> c.toInt()
                            is String -> c.toIntOrNull() ?: -1
                            else -> -1
                        }
                        val msg = map["message"] as? String ?: map["msg"] as? String ?: ""
                        // The task id falls back from task_id to requestId, then to an empty
                        // string, so a success may carry an empty taskId.
                        val taskId = map["task_id"] as? String ?: map["requestId"] as? String ?: ""
                        if (code == 10000) {
                            Log.i("XingchenFileTrans", "File transcription submitted: taskId=$taskId")
                            return Result.success(XingchenFileTransEngine.SubmitResponse(code, msg, taskId))
                        } else {
                            return Result.failure(Exception("星辰转写提交失败: code=$code, message=$msg"))
                        }
                    } else if (response.code == 429) {
                        if (attempt == maxAttempts) {
                            Log.e("XingchenFileTrans", "Submit retry exhausted after $maxAttempts attempts on HTTP 429")
                            return Result.failure(Exception("HTTP 429: 重试${maxAttempts}次仍被限流, ${body.take(200)}"))
                        }
                        // The wait doubles per attempt and adds System.nanoTime() modulo 500 as
                        // jitter. For example, attempt 0 waits about 1000 ms and attempt 3 about
                        // 8000 ms.
                        val backoffMs = (1L shl attempt) * 1000L + (System.nanoTime() % 500L)
                        Log.w("XingchenFileTrans", "Submit got HTTP 429 (attempt ${attempt + 1}/$maxAttempts), backing off ${backoffMs}ms before retry")
                        delay(backoffMs)
                    } else {
                        // Any other HTTP status fails at once without retry, keeping 200 body
                        // characters.
                        return Result.failure(Exception("HTTP ${response.code}: ${body.take(200)}"))
                    }
                }
                return lastResult
            } catch (e: CancellationException) {
                // Rethrown so cancellation raised by delay ends the coroutine instead of becoming
                // a failed Result.
                throw e
            } catch (e: Exception) {
                Log.e("XingchenFileTrans", "Submit transcription error: ${e.message}", e)
                // JSON parsing, I/O and other exceptions are logged and returned as failures.
                Result.failure(e)
            }
    }
}

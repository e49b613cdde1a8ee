package com.raltero.app.engine

import android.util.Log
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * XingchenFileTransEngine — client for the Xingchen (星辰) asynchronous
 * file transcription service.
 *
 * - Query:  https://openapi.teleagi.cn/aipaas/lm/v1/asyncResult/query (GET)
 * - Auth:   Authorization signature + X-APP-ID header
 */
class XingchenFileTransEngine(
    private val appId: String,
    private val appKey: String,
) {

    private val gson = Gson()
    private val httpClient = OkHttpClient()

    // ── Data classes ────────────────────────────────────────────────────

    /**
     * Parameters the client supplies when submitting an audio file
     * for asynchronous transcription.
     */
    data class SubmitRequest(
        val file_link: String,
        val req_id: String = UUID.randomUUID().toString().replace("-", ""),
        val enable_callback: Boolean = true,
        val callback_url: String? = null,
        val return_mode: Int = 0,
        val sample_rate: Int = 16000,
        val num_channels: Int = 1,
        val enable_punc: Boolean = true,
        val enable_itn: Boolean = true,
        val enable_sd: Boolean = true,
        val enable_text_smooth: Boolean = false,
        val hotwords: List<String> = emptyList(),
    )

    /**
     * Response to a submit request.
     */
    data class SubmitResponse(
        val code: Int = -1,
        val message: String = "",
        val task_id: String? = null,
    ) {
        /** The id used to query the result: the returned task id. */
        val effectiveRequestId: String?
            get() = task_id
    }

    // ── Companion ──────────────────────────────────────────────────────

    companion object {
        private const val TAG = "XingchenFileTrans"
        private val BASE_URL get() = System.getProperty("teleai.httpBase", "https://openapi.teleagi.cn") + "/aipaas/lm/v1"
        private const val POLL_TIMEOUT_ATTEMPTS = 300
        private const val POLL_INTERVAL_MS = 5000L
    }

    // ── Result polling ─────────────────────────────────────────────────

    /**
     * Polls the query endpoint until the transcription task [requestId]
     * finishes, fails or times out.
     *
     * @param requestId id of the submitted task
     * @param onProgress coarse progress callback
     * @return Result wrapping the parsed response map
     */
    suspend fun pollForResult(requestId: String, onProgress: (String) -> Unit): Result<Map<String, Any?>> = withContext(Dispatchers.IO) {
        // The query string is also the content that gets signed.
        val query = "requestId=$requestId"
        val grlUrl = "$BASE_URL/asyncResult/query?$query"

        try {
            // The first query waits 5 s, giving the task time to register.
            delay(5000)

            for (i in 1..POLL_TIMEOUT_ATTEMPTS) {
                // Signed anew for every attempt.
                val signatureFor = DocumentExtractor.authorization(appId, appKey, query)
                val req = Request.Builder()
                    .url(grlUrl)
                    .addHeader("X-APP-ID", appId)
                    .addHeader("Authorization", signatureFor)
                    .get()
                    .build()

                // Network errors and an empty or non-JSON body, which throws at the cast, are
                // caught here, so the loop keeps polling instead of failing.
                try {
                    val resp = httpClient.newCall(req).execute()
                    val body = resp.body?.string()?.orEmpty().orEmpty()
                    Log.d(TAG, "Poll attempt $i: HTTP ${resp.code}, body=${body.take(200)}")

                    if (resp.isSuccessful) {
                        @Suppress("UNCHECKED_CAST")
                        val map = gson.fromJson(body, Map::class.java) as Map<String, Any?>
                        // code 可能是 Int、String 或 Double（Gson lenient jsonstring 经常转 Double）
                        val codeRaw = map["code"]
                        // Gson reads JSON numbers as Double, so 10000 arrives as 10000.0;
                        // converting through Int turns both that and a string "10000.0" into
                        // "10000" so the cases below match.
                        val codeStr = when (codeRaw) {
                            null -> null
                            is Number -> codeRaw.toInt().toString()
                            is String -> codeRaw.toDoubleOrNull()?.toInt()?.toString() ?: codeRaw
                            else -> codeRaw.toString()
                        }

                        // A body without "code" gives null here and falls to the else branch,
                        // which ends polling with a failure rather than a retry.
                        when (codeStr) {
                            "10000" -> {
                                Log.i(TAG, "Poll succeeded at attempt $i")
                                return@withContext Result.success(map)
                            }
                            "10801", "990003" -> {
                                onProgress("转写进行中... ($i/$POLL_TIMEOUT_ATTEMPTS)")
                                Log.d(TAG, "Poll attempt $i: still processing (code=$codeStr)")

                                // ── Early-out: 轮询满120次（约10分钟）仍在处理中 → 提前放弃 ──
                                if (i >= 120) {
                                    Log.e(TAG, "Poll stuck at code=$codeStr for $i attempts, aborting early")
                                    return@withContext Result.failure(
                                        Exception("星辰文件转写服务暂不可用（任务长时间无进展，可能算法未开通），已自动切换本地转写")
                                    )
                                }
                            }
                            else -> {
                                // The first non-null of status_msg, msg and message is used; a
                                // JSON null counts as missing.
                                val msg = map["status_msg"]?.toString()
                                    ?: map["msg"]?.toString()
                                    ?: map["message"]?.toString()
                                    ?: "未知错误"
                                Log.e(TAG, "Poll error: code=$codeStr, msg=$msg")
                                return@withContext Result.failure(Exception("转写失败: code=$codeStr, msg=$msg"))
                            }
                        }
                    } else {
                        Log.w(TAG, "Poll attempt $i: HTTP ${resp.code}")
                        onProgress("正在查询转写状态... ($i/$POLL_TIMEOUT_ATTEMPTS)")
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "Poll attempt $i error: ${e.message}")
                    onProgress("正在查询转写状态... ($i/$POLL_TIMEOUT_ATTEMPTS)")
                }

                // Skips the sleep after the last attempt so the timeout failure returns at once.
                if (i < POLL_TIMEOUT_ATTEMPTS) {
                    delay(POLL_INTERVAL_MS)
                }
            }
            // 300 × 5000 ms / 1000 gives 1500 seconds in the message; the start delay is not
            // counted.
            Result.failure(Exception("转写超时（已等待${POLL_TIMEOUT_ATTEMPTS * POLL_INTERVAL_MS / 1000}秒）"))
        } catch (e: Exception) {
            Log.e(TAG, "Poll error: ${e.message}", e)
            Result.failure(e)
        }
    }
}

/*
 * Runs asynchronous audio-file transcription against a remote service and turns its answers into
 * time-stamped, speaker-tagged segments. Work enters through transcribe or transcribeAndWait,
 * which move to the IO dispatcher and hand off to a helper. Results are fetched by polling, either
 * directly with a signed GET in pollForResult or through the app backend in pollViaBackend, and
 * parseResult maps a result map into a FileTransResult. transcribeSegments sends several pre-split
 * audio URLs out at once and stitches their segments into one timeline by adding running offsets.
 * The companion reads credentials and the enabled flag from AdminConfigManager, and
 * pollForResult's direct HTTP calls share one OkHttpClient and one Gson per engine instance.
 */
package com.raltero.app.engine

import android.util.Log
import com.google.gson.Gson
import com.raltero.app.ApiEndpoints
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.engine.backend.ApiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 星辰文件转写引擎（星宸录音文件转写）
 *
 * 提交转写任务后，通过后端接口轮询转写结果。
 *
 * - Query:  https://openapi.teleagi.cn/aipaas/lm/v1/asyncResult/query (GET)
 * - Auth:   Authorization signature + X-APP-ID header
 */
class XingchenFileTransEngine(
    internal val appId: String,
    internal val appKey: String
) {

    companion object {
        private const val TAG = "XingchenFileTrans"
        /**
         * A getter, so the base is read from the system property on each access; when the property
         * is unset the built-in host is used, and the API path is appended either way.
         */
        private val BASE_URL get() = System.getProperty("teleai.httpBase", "https://openapi.teleagi.cn") + "/aipaas/lm/v1"
        /**
         * With the 5 s interval this gives 300 × 5000 / 1000 = 1500 s, which is the figure shown
         * in pollForResult's timeout message.
         */
        private const val POLL_TIMEOUT_ATTEMPTS = 300
        private const val POLL_INTERVAL_MS = 5000L

        // 采样率
        const val SAMPLE_RATE_16K = 16000

        /**
         * 将文件转写结果转换为通用转写片段
         */
        fun toTranscriptSegments(result: FileTransResult): List<TranscriptSegment> {
            // Copies each field in the same order; durationMs and rawResponse are not carried
            // over.
            return result.segments.map {
                TranscriptSegment(it.text, it.speakerId, it.startMs, it.endMs)
            }
        }

        /**
         * 从管理后台配置创建引擎实例
         */
        fun createFromConfig(): XingchenFileTransEngine? {
            val appId = AdminConfigManager.xingchenFileTransAppId
            val appKey = AdminConfigManager.xingchenFileTransAppKey
            // Returns null rather than an engine when either credential is blank, so callers must
            // handle a missing configuration.
            if (appId.isEmpty() || appKey.isEmpty()) return null
            return XingchenFileTransEngine(appId, appKey)
        }

        /**
         * 检查星宸录音文件转写服务是否可用
         */
        fun isAvailable(): Boolean {
            // Unlike createFromConfig, this also requires the enabled flag, so an engine can be
            // created while the service reports itself unavailable.
            return AdminConfigManager.xingchenFileTransEnabled
                && AdminConfigManager.xingchenFileTransAppId.isNotEmpty()
                && AdminConfigManager.xingchenFileTransAppKey.isNotEmpty()
        }
    }

    /**
     * 文件转写结果
     */
    data class FileTransResult(
        val segments: List<FileTransSegment>,
        val durationMs: Long = 0L,
        val rawResponse: Map<String, Any>? = null
    )

    /**
     * 转写片段
     */
    data class FileTransSegment(
        val text: String,
        val speakerId: Int, // 说话人ID
        val startMs: Long, // 开始时间（毫秒）
        val endMs: Long // 结束时间（毫秒）
    )

    /**
     * 轮询查询结果
     * @param code 状态码
     * @param msg 状态描述
     * @param data 识别结果
     */
    data class PollResult(
        val code: String,
        val msg: String,
        val data: Any? = null
    )

    /**
     * Describes one chunk's outcome: a failure flag, its segments and the highest speaker id seen
     * in it; the defaults describe an empty chunk.
     */
    data class SegmentProcessResult(
        val failed: Boolean,
        val segments: List<FileTransSegment> = emptyList(),
        val maxSpeakerInSeg: Int = 0
    )

    /**
     * 分块转写结果
     * @param mergedSegments 合并后的完整转写结果
     * @param durationMs 总时长
     * @param failedSegmentIndices 失败的分块索引列表（空=全部成功）
     */
    data class SegmentedTranscribeResult(
        val mergedSegments: List<FileTransSegment>,
        val durationMs: Long,
        val failedSegmentIndices: List<Int>
    ) {
        /**
         * Success means no chunk failed, even when the merged list is empty; partialSuccess needs
         * both some text and at least one failure, so a run where every chunk failed or every
         * chunk succeeded is never partial.
         */
        val isSuccess: Boolean get() = failedSegmentIndices.isEmpty()
        val partialSuccess: Boolean get() = mergedSegments.isNotEmpty() && failedSegmentIndices.isNotEmpty()
    }

    // ── Data classes ────────────────────────────────────────────────────

    /**
     * Parameters the client supplies when submitting an audio file
     * for asynchronous transcription.
     */
    data class SubmitRequest(
        val fileLink: String,
        val audioSplitEnable: Boolean = true,
        val callbackUrl: String? = null,
        val transSpeedType: Int = 0,
        val sampleRate: Int = 16000,
        val numChannels: Int = 1,
        val hotword: List<String> = emptyList(),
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

    // JSON解析
    internal val gson = Gson()

    /**
     * Used for every pollForResult attempt; a slow attempt can stall up to the read timeout before
     * it is counted as a failed attempt.
     */
    internal val httpClient = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()

    /**
     * 转写音频文件
     * @param onProgress 进度回调
     */
    suspend fun transcribe(audioPath: String, onProgress: (String) -> Unit): Result<FileTransResult> {
        // 默认 16kHz/单声道/无热词
        return transcribeAndWait(audioPath, SAMPLE_RATE_16K, 1, emptyList(), onProgress)
    }

    /**
     * 提交转写任务并等待结果
     */
    suspend fun transcribeAndWait(
        audioId: String,
        sampleRate: Int,
        numChannels: Int,
        hotwords: List<String>,
        callback: (String) -> Unit
    ): Result<FileTransResult> = withContext(Dispatchers.IO) {
        // withContext moves the work to Dispatchers.IO, so a caller on the main thread suspends
        // instead of blocking; note that the helper takes the callback as its first argument.
        transcribeAndWaitBody(callback, audioId, sampleRate, numChannels, hotwords)
    }

    /**
     * 提交转写任务（直连星辰），成功时返回带任务ID的响应
     */
    suspend fun submitTranscription(
        fileUrl: String,
        callbackUrl: String,
        sampleRate: Int,
        numChannels: Int,
        hotwords: List<String>?
    ): Result<SubmitResponse> = withContext(Dispatchers.IO) {
        // Null hotwords become an empty list before the block is built; the block is then invoked
        // with the IO coroutine scope as its argument.
        SubmitTranscriptionBlock(fileUrl, callbackUrl, sampleRate, numChannels, hotwords.orEmpty(), this@XingchenFileTransEngine).invoke(this)
    }

    /**
     * 通过后端轮询转写结果：每 5 秒查询一次，最多 300 次；
     * 持续 120 次无结果时放弃，以便切换本地转写
     */
    suspend fun pollViaBackend(
        taskId: String,
        apiClient: ApiClient?,
        onProgress: (String) -> Unit
    ): Result<Map<*, *>> {
        return try {
            // The client is chosen in order: the one passed in, else the current backend's client
            // (or a freshly built adapter's when no backend is set), else a new ApiClient on the
            // configured base URL.
            val client = apiClient
                ?: (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)).apiClient
                ?: ApiClient(ApiEndpoints.baseUrl)
            // Attempts run from 1 to 300 with the wait placed before each query, so the first
            // check comes 5 s in and attempt n has waited n × 5 s; getting through all 300 gives
            // the 1500 s timeout below.
            for (attempt in 1 until 301) {
                delay(5000L)
                val response = client.get("/api/xingchen/transcribe-result/$taskId", true)
                val waitedSec = attempt * 5L
                // Failed queries do not end polling: they are logged and reported as progress, and
                // the loop goes on; they also never trigger the 120-attempt cutoff, which is
                // checked only on successful responses.
                if (response.isFailure) {
                    val message = response.exceptionOrNull()?.message ?: "查询失败"
                    Log.w(TAG, "Poll attempt $attempt error: $message")
                    onProgress("正在查询转写状态... (第${attempt}次, 已等待${waitedSec}秒)")
                } else {
                    val map = response.getOrThrow()
                    // A missing or non-string status counts as pending.
                    val status = map["status"] as? String ?: "pending"
                    Log.d(TAG, "Poll attempt $attempt: status=$status")
                    if (status == "done") {
                        // On done, only the inner data map is returned, or an empty map when it is
                        // absent or not a map.
                        val data = map["data"] as? Map<*, *> ?: emptyMap<Any?, Any?>()
                        Log.i(TAG, "Poll succeeded at attempt $attempt | rawKeys=${map.keys} | raw=${map.toString().take(1000)}")
                        return Result.success(data)
                    }
                    if (status == "failed") {
                        val message = map["message"] as? String ?: "转写失败"
                        return Result.failure(Exception("星辰转写失败: $message"))
                    }
                    // A pending or unknown status at attempt 120 or later (600 s or more) ends
                    // polling with a failure whose message says local transcription takes over;
                    // the 300-attempt limit is therefore reached only if every query from attempt
                    // 120 on fails.
                    if (attempt >= 120) {
                        Log.e(TAG, "Poll stuck at pending for $attempt attempts, aborting for local fallback")
                        return Result.failure(Exception("星辰转写长时间无进展（已等待${waitedSec}秒），将切换本地转写"))
                    }
                    onProgress("星辰转写进行中... (第${attempt}次, 已等待${waitedSec}秒)")
                }
            }
            Result.failure(Exception("转写超时（已等待1500秒）"))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine actually stops instead of turning into a
            // Result failure; any other exception becomes a failure.
            if (e is CancellationException) throw e
            Log.e(TAG, "pollViaBackend error: ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * 解析转写结果数据
     */
    @Suppress("UNCHECKED_CAST")
    internal fun parseResult(data: Map<*, *>): FileTransResult {
        // Missing or mistyped top-level fields fall back to empty or zero defaults instead of
        // throwing.
        val result = data["result"] as? Map<*, *> ?: emptyMap<Any?, Any?>()
        val duration = (data["business_duration"] as? Number)?.toLong() ?: 0L
        val segments = ArrayList<FileTransSegment>()
        val sentences = result["sentences"] as? List<Map<*, *>> ?: emptyList()
        for (sentence in sentences) {
            // The texts value is turned into a string whatever its type; sentences whose text ends
            // up empty are skipped, while missing speaker ids and times default to 0.
            val text = sentence["texts"]?.toString() ?: ""
            val speakerId = (sentence["speaker_id"] as? Number)?.toInt() ?: 0
            val startMs = (sentence["begin_time"] as? Number)?.toLong() ?: 0L
            val endMs = (sentence["end_time"] as? Number)?.toLong() ?: 0L
            if (text.isNotEmpty()) {
                segments.add(FileTransSegment(text, speakerId, startMs, endMs))
            }
        }
        // The whole input map is kept as rawResponse; the cast is unchecked, so its keys are not
        // verified to be strings.
        return FileTransResult(segments, duration, data as Map<String, Any>)
    }

    /**
     * 分段并发转写：多段同时提交，按顺序合并结果
     *
     * @param segments 预切分的音频段列表（含网络 URL 和分段元数据）
     * @param hotwords 热词列表（每段共用）
     * @param onProgress 进度回调（segIndex, totalSegments, status）
     * @return 合并后的转写片段列表
     */
    suspend fun transcribeSegments(segments: List<Map<String, Any?>>, hotwords: List<String>, onProgress: ((Int, Int, String) -> Unit)? = null): Result<List<FileTransSegment>> = withContext(Dispatchers.IO) {
        // An empty list fails at once rather than returning an empty success.
        if (segments.isEmpty()) {
            return@withContext Result.failure(Exception("无有效分段"))
        }
            // A single segment skips merging: its times are returned without any offset, and its
            // progress always reports index 0 of 1.
            if (segments.size == 1) {
                val seg = segments.first()
                val url = seg["networkUrl"]?.toString().orEmpty()
                if (url.isEmpty()) return@withContext Result.failure(Exception("分段 URL 为空"))
                onProgress?.invoke(0, 1, "正在转写...")
                return@withContext transcribeAndWait(url, SAMPLE_RATE_16K, 1, hotwords, object : (String) -> Unit {
                    override fun invoke(msg: String) {
                        onProgress?.invoke(0, 1, msg)
                    }
                }).map { it.segments }
            }

            // 多段并发：同时提交多个分段转写
            val results = kotlinx.coroutines.coroutineScope {
                // Each segment runs in its own async child of coroutineScope, so all of them run
                // at the same time and awaitAll waits for every one; a blank URL fails only that
                // segment, as a Result value, without cancelling the others.
                segments.mapIndexed { index, seg ->
                    async {
                        val url = seg["networkUrl"]?.toString().orEmpty()
                        if (url.isEmpty()) {
                            return@async index to Result.failure<List<FileTransSegment>>(Exception("分段 $index URL 为空"))
                        }
                        onProgress?.invoke(index, segments.size, "正在转写第 ${index + 1}/${segments.size} 段...")
                        val result = transcribeAndWait(url, SAMPLE_RATE_16K, 1, hotwords, object : (String) -> Unit {
                            override fun invoke(msg: String) {
                                onProgress?.invoke(index, segments.size, msg)
                            }
                        }).map { it.segments }
                        index to result
                    }
                }.awaitAll()
            }

            // 按索引排序 + 累加偏移量合并为完整转写
            val sorted = results.sortedBy { it.first }
            val merged = mutableListOf<FileTransSegment>()
            // This running offset is added to every later segment's times; it grows by each
            // successful chunk's last end time plus its gapSec converted to milliseconds.
            var cumulativeOffsetMs = 0L
            var anyFailed = false

            // The pairs are sorted by index, so offsets build up in audio order whatever order the
            // chunks finished in.
            for ((index, result) in sorted) {
                result.onSuccess { segs ->
                    segs.forEach {
                        merged.add(FileTransSegment(
                            text = it.text,
                            speakerId = it.speakerId,
                            startMs = it.startMs + cumulativeOffsetMs,
                            endMs = it.endMs + cumulativeOffsetMs
                        ))
                    }
                    // Example: a chunk whose last sentence ends at 58000 ms, with gapSec 1.5,
                    // moves the offset by 58000 + 1500 = 59500 ms, so the next chunk's 0 ms
                    // becomes 59500 ms. A chunk with no segments adds only its gap, and a failed
                    // chunk leaves the offset unchanged.
                    val gapMs = ((segments.getOrNull(index)?.get("gapSec") as? Number)?.toDouble() ?: 0.0) * 1000
                    val lastEndMs = segs.lastOrNull()?.endMs ?: 0L
                    cumulativeOffsetMs += lastEndMs + gapMs.toLong()
                }.onFailure {
                    anyFailed = true
                }
            }

            // Failure is returned only when nothing was merged and some chunk failed; partial
            // failures, or success with no text at all, return success with whatever was merged.
            if (merged.isEmpty() && anyFailed) {
                return@withContext Result.failure(Exception("分段转写全部失败"))
            }

            Result.success(merged)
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
        // The same query string is both signed and sent, so the signed content matches the query
        // in the request URL.
        val grlUrl = "$BASE_URL/asyncResult/query?$query"

        try {
            // An initial 5 s wait plus 5 s between attempts means attempt i is sent about 5 × i s
            // after the call starts, plus request time.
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

                try {
                    // Any exception from execute, from reading the body or from JSON parsing is
                    // caught below and counts as one failed attempt, not a final error.
                    val resp = httpClient.newCall(req).execute()
                    val body = resp.body?.string()?.orEmpty().orEmpty()
                    Log.d(TAG, "Poll attempt $i: HTTP ${resp.code}, body=${body.take(200)}")

                    if (resp.isSuccessful) {
                        @Suppress("UNCHECKED_CAST")
                        val map = gson.fromJson(body, Map::class.java) as Map<String, Any?>
                        // code 可能是 Int、String 或 Double（Gson lenient jsonstring 经常转 Double）
                        val codeRaw = map["code"]
                        // Normalizes the code to an integer string: Gson's 10000.0 becomes
                        // "10000", a string "10000.0" also becomes "10000", and a non-numeric
                        // string is kept as it is.
                        val codeStr = when (codeRaw) {
                            null -> null
                            is Number -> codeRaw.toInt().toString()
                            is String -> codeRaw.toDoubleOrNull()?.toInt()?.toString() ?: codeRaw
                            else -> codeRaw.toString()
                        }

                        // Only 10000 succeeds, returning the whole parsed map; 10801 and 990003
                        // keep polling; any other code, including a missing one, ends polling with
                        // a failure.
                        when (codeStr) {
                            "10000" -> {
                                Log.i(TAG, "Poll succeeded at attempt $i")
                                return@withContext Result.success(map)
                            }
                            "10801", "990003" -> {
                                // The 120 cutoff counts every attempt, including earlier HTTP
                                // errors, but it fires only when a still-processing response
                                // arrives.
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
                                // The message lookup prefers status_msg, then msg, then message.
                                val msg = map["status_msg"]?.toString()
                                    ?: map["msg"]?.toString()
                                    ?: map["message"]?.toString()
                                    ?: "未知错误"
                                Log.e(TAG, "Poll error: code=$codeStr, msg=$msg")
                                return@withContext Result.failure(Exception("转写失败: code=$codeStr, msg=$msg"))
                            }
                        }
                    } else {
                        // Non-2xx responses are retried like exceptions, without looking at the
                        // body.
                        Log.w(TAG, "Poll attempt $i: HTTP ${resp.code}")
                        onProgress("正在查询转写状态... ($i/$POLL_TIMEOUT_ATTEMPTS)")
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "Poll attempt $i error: ${e.message}")
                    onProgress("正在查询转写状态... ($i/$POLL_TIMEOUT_ATTEMPTS)")
                }

                // There is no sleep after the last attempt, so the timeout result returns right
                // away.
                if (i < POLL_TIMEOUT_ATTEMPTS) {
                    delay(POLL_INTERVAL_MS)
                }
            }
            Result.failure(Exception("转写超时（已等待${POLL_TIMEOUT_ATTEMPTS * POLL_INTERVAL_MS / 1000}秒）"))
        } catch (e: Exception) {
            // Reached by exceptions outside the per-attempt try, such as cancellation during a
            // delay, which is rethrown so that structured cancellation keeps working.
            if (e is CancellationException) throw e
            Log.e(TAG, "Poll error: ${e.message}", e)
            Result.failure(e)
        }
    }
}

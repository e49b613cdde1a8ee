package com.raltero.app.engine

import android.util.Log
import com.google.gson.Gson
import com.raltero.app.ApiEndpoints
import com.raltero.app.engine.backend.ApiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import java.util.concurrent.TimeUnit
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
 * 星辰文件转写引擎
 *
 * 提交转写任务后，通过后端接口轮询转写结果。
 */
class XingchenFileTransEngine(
    private val appId: String,
    private val appKey: String
) {

    companion object {
        private const val TAG = "XingchenFileTrans"

        // 采样率
        const val SAMPLE_RATE_16K = 16000

        /**
         * 将文件转写结果转换为通用转写片段
         */
        fun toTranscriptSegments(result: FileTransResult): List<TranscriptSegment> {
            return result.segments.map {
                TranscriptSegment(it.text, it.speakerId, it.startMs, it.endMs)
            }
        }
    }

    /**
     * 文件转写结果
     */
    data class FileTransResult(
        val segments: List<FileTransSegment>,
        val duration: Long,
        val rawSentences: Any? = null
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

    // JSON解析
    private val gson = Gson()

    private val httpClient = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()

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
        audioUrl: String,
        sampleRate: Int,
        channels: Int,
        hotwords: List<String>,
        onProgress: (String) -> Unit
    ): Result<FileTransResult> = withContext(Dispatchers.IO) {
        onProgress("正在提交转写任务...")
        // With no '/', the whole string becomes the file name.
        val fileName = audioUrl.substringAfterLast('/')
        val taskId = submitTranscription(audioUrl, fileName, sampleRate, channels, hotwords)
            .getOrElse { return@withContext Result.failure(it) }
        onProgress("转写任务已提交，等待结果...")
        // Returns before polling if submission failed.
        pollViaBackend(taskId, null, onProgress).map { parseResult(it) }
    }

    /**
     * 提交转写任务，成功时返回任务ID
     */
    suspend fun submitTranscription(
        audioUrl: String,
        fileName: String,
        sampleRate: Int,
        channels: Int,
        hotwords: List<String>
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            val body = gson.toJson(
                mapOf(
                    "audio_url" to audioUrl,
                    "file_name" to fileName,
                    "sample_rate" to sampleRate,
                    "channels" to channels,
                    "hotwords" to hotwords
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaType())
            val request = Request.Builder()
                .url(ApiEndpoints.XINGCHEN_SUBMIT)
                .header("x-appid", appId)
                .header("x-appkey", appKey)
                .post(body)
                .build()
            // The body is read before the status check, and use() closes the response on every
            // path.
            httpClient.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    return@withContext Result.failure(Exception("提交转写失败: HTTP ${response.code}"))
                }
                val json = gson.fromJson(text, Map::class.java)
                // Gson maps JSON numbers to Double here, so a numeric id would read as something
                // like "42.0". A missing or empty id is a failure.
                val taskId = json?.get("task_id")?.toString().orEmpty()
                if (taskId.isEmpty()) {
                    Result.failure(Exception("未获取到任务ID"))
                } else {
                    Result.success(taskId)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "submitTranscription error: ${e.message}", e)
            Result.failure(e)
        }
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
            // The client passed in wins, then the current backend's client, then a fresh
            // ApiClient.
            val client = apiClient
                ?: (BackendFactory.current ?: CtyunBackendAdapter(EngineConstants)).apiClient
                ?: ApiClient(ApiEndpoints)
            // Runs attempts 1 to 300. The delay comes first, so the first query is sent after 5 s.
            for (attempt in 1 until 301) {
                delay(5000L)
                val response = client.get("/api/xingchen/transcribe-result/$taskId", true)
                val waitedSec = attempt * 5L
                // A failed query is logged and reported, but polling carries on.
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
                        // "done" without a data map yields an empty map, which parses to no
                        // segments.
                        val data = map["data"] as? Map<*, *> ?: emptyMap<Any?, Any?>()
                        Log.i(TAG, "Poll succeeded at attempt $attempt | rawKeys=${map.keys} | raw=${map.toString().take(1000)}")
                        return Result.success(data)
                    }
                    if (status == "failed") {
                        val message = map["message"] as? String ?: "转写失败"
                        return Result.failure(Exception("星辰转写失败: $message"))
                    }
                    // This give-up check runs only on answered queries. So 120 attempts (600 s)
                    // without "done" or "failed" abort, while a run of failed queries keeps
                    // looping toward 300.
                    if (attempt >= 120) {
                        Log.e(TAG, "Poll stuck at pending for $attempt attempts, aborting for local fallback")
                        return Result.failure(Exception("星辰转写长时间无进展（已等待${waitedSec}秒），将切换本地转写"))
                    }
                    onProgress("星辰转写进行中... (第${attempt}次, 已等待${waitedSec}秒)")
                }
            }
            // Reached after 300 attempts × 5 s = 1500 s.
            Result.failure(Exception("转写超时（已等待1500秒）"))
        } catch (e: Exception) {
            Log.e(TAG, "pollViaBackend error: ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * 解析转写结果数据
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseResult(data: Map<*, *>): FileTransResult {
        val result = data["result"] as? Map<*, *> ?: emptyMap<Any?, Any?>()
        // Missing or non-numeric business_duration gives 0.
        val duration = (data["business_duration"] as? Number)?.toLong() ?: 0L
        val segments = ArrayList<FileTransSegment>()
        // The cast is unchecked, so list elements are not verified to be maps.
        val sentences = result["sentences"] as? List<Map<*, *>> ?: emptyList()
        for (sentence in sentences) {
            val text = sentence["texts"]?.toString() ?: ""
            val speakerId = (sentence["speaker_id"] as? Number)?.toInt() ?: 0
            val startMs = (sentence["begin_time"] as? Number)?.toLong() ?: 0L
            val endMs = (sentence["end_time"] as? Number)?.toLong() ?: 0L
            // Sentences with empty text are dropped. Missing ids and times default to 0.
            if (text.isNotEmpty()) {
                segments.add(FileTransSegment(text, speakerId, startMs, endMs))
            }
        }
        // The whole data map is kept as rawSentences.
        return FileTransResult(segments, duration, data)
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
        if (segments.isEmpty()) {
            return@withContext Result.failure(Exception("无有效分段"))
        }
            // One piece skips merging, so its times get no offset.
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
                // Every piece is submitted at once with no limit, and each result is tagged with
                // its input index.
                segments.mapIndexed { index, seg ->
                    async {
                        val url = seg["networkUrl"]?.toString().orEmpty()
                        if (url.isEmpty()) {
                            return@async index to Result.failure<List<FileTransSegment>>(Exception("分段 $index URL 为空"))
                        }
                        // This may be called from several IO threads at the same time.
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
            var cumulativeOffsetMs = 0L
            var anyFailed = false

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
                    // gapSec is in seconds and is looked up by the result's index in the input
                    // list; a missing value counts as no gap.
                    val gapMs = ((segments.getOrNull(index)?.get("gapSec") as? Number)?.toDouble() ?: 0.0) * 1000
                    val lastEndMs = segs.lastOrNull()?.endMs ?: 0L
                    // Only successful pieces move the offset forward, by the last sentence's end
                    // plus the gap. For example, a last end of 58000 ms and gapSec 1.5 give an
                    // offset of 59500, so a next-piece sentence at 200 ms becomes 59700 ms.
                    cumulativeOffsetMs += lastEndMs + gapMs.toLong()
                }.onFailure {
                    anyFailed = true
                }
            }

            // Partial failure still succeeds with whatever merged. It fails only when nothing
            // merged and at least one piece failed. If every piece succeeds with no text, the
            // result is an empty success.
            if (merged.isEmpty() && anyFailed) {
                return@withContext Result.failure(Exception("分段转写全部失败"))
            }

            Result.success(merged)
        }
}

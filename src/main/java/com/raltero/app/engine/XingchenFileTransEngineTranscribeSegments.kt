/*
 * Transcribes a list of audio segments concurrently and merges their pieces into one timeline. It
 * picks an API client, then passes launchSegmentTranscriptions a three-permit semaphore and a
 * result array whose slots line up with the segment indices. It then walks that array in segment
 * order, shifting timestamps by each segment's start and speaker ids by a running offset. If
 * anything throws, the same merge is redone over whichever slots hold results.
 */
package com.raltero.app.engine

import android.util.Log
import com.raltero.app.ApiEndpoints
import com.raltero.app.engine.XingchenFileTransEngine.FileTransSegment
import com.raltero.app.engine.XingchenFileTransEngine.SegmentProcessResult
import com.raltero.app.engine.XingchenFileTransEngine.SegmentedTranscribeResult
import com.raltero.app.engine.backend.ApiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

// 由 XingchenFileTransEngine 调用。
@Suppress("LongMethod", "CyclomaticComplexMethod")
internal suspend fun XingchenFileTransEngine.transcribeSegmentsSuspend(
        segments: List<AudioSegment>,
        onProgress: (Int, Int, Float, String) -> Unit,
        hotwords: List<String>,
    ): Result<SegmentedTranscribeResult> {
        // An empty list fails at once, so the code below can assume at least one segment.
        if (segments.isEmpty()) return Result.failure(Exception("分段列表为空"))

        val t0 = System.currentTimeMillis()
        Log.i("ZYT_PERF", "transcribeSegments_start segCount=${segments.size}")

        // When BackendFactory supplies a backend, that backend provides the client used for every
        // segment.
        val macrosBackend = BackendFactory.backend
        // 无后端时使用默认适配器；适配器未提供客户端时新建
        val apiClient: ApiClient =
                (macrosBackend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)).apiClient
                        ?: ApiClient(ApiEndpoints.baseUrl)

        val total = segments.size
        // This is the semaphore's permit count, so at most three segments are in flight at once.
        val concurrency = 3

        // ── 并发控制：Semaphore 限制同时处理数 ──
        val semaphore = Semaphore(concurrency)
        // 预分配结果数组（保证索引对应）
        val segmentResults = arrayOfNulls<SegmentProcessResult>(total)

        try {
            // coroutineScope returns only after every child it launched has finished, and it
            // rethrows a child's failure, so the array is read only after all segment work has
            // stopped.
            coroutineScope {
                launchSegmentTranscriptions(this@transcribeSegmentsSuspend, segments, semaphore, onProgress, total, apiClient, segmentResults, hotwords)
            }

            // ── 顺序收集结果（段按顺序，说话人ID跨段递增） ──
            val allSegments = java.util.ArrayList<FileTransSegment>()
            val failedSegmentIndices = java.util.ArrayList<Int>()
            var totalDurationMs = 0L
            // Speaker ids restart at 0 within each segment, and this offset keeps them apart
            // across segments: if segment 0 has speakers 0..1, the offset becomes 2 and speaker 0
            // of segment 1 becomes id 2.
            var speakerOffset = 0

            for (i in 0 until total) {
                val r = segmentResults[i]
                // A null slot counts as a failure, so a segment that stored no result is still
                // listed in the failed indices.
                if (r == null || r.failed) {
                    failedSegmentIndices.add(i)
                    onProgress(i + 1, total, 1.0f, "第 ${i + 1}/${total} 段星辰转写超时，稍后本地补转")
                    // A failed segment still uses up one speaker id, so the next segment's ids
                    // start one higher.
                    speakerOffset++
                    continue
                }

                for (s in r.segments) {
                    // Times are relative to their segment: 1200 ms inside a segment that starts at
                    // 60000 ms becomes 61200 ms.
                    val absStart = s.startMs + segments[i].startMs
                    val absEnd = s.endMs + segments[i].startMs
                    // The total duration is the latest absolute end seen, not a sum of segment
                    // lengths.
                    if (absEnd > totalDurationMs) totalDurationMs = absEnd
                    allSegments.add(FileTransSegment(
                        text = s.text,
                        speakerId = s.speakerId + speakerOffset,
                        startMs = absStart,
                        endMs = absEnd))
                }

                // ★ 关键：说话人ID跨段累加
                speakerOffset += r.maxSpeakerInSeg + 1
            }

            // ★ 按原始音频时间戳排序
            allSegments.sortBy { it.startMs }

            // The failed indices are returned with the merged segments, so the caller can see
            // which parts got no text.
            val result = SegmentedTranscribeResult(allSegments, totalDurationMs, failedSegmentIndices)
            Log.i("ZYT_PERF", "transcribeSegments_total elapsed=${System.currentTimeMillis() - t0}ms success=${allSegments.size} failed=${failedSegmentIndices.size}")
            Log.i("XingchenFileTrans", "transcribeSegments done: ${allSegments.size} segments, ${failedSegmentIndices.size} failed segments, total=${totalDurationMs}ms")
            return Result.success(result)
        } catch (e: Exception) {
            // Cancellation is rethrown rather than turned into a partial result, so the caller's
            // cancellation still takes effect.
            if (e is CancellationException) throw e
            Log.e("XingchenFileTrans", "transcribeSegments error: " + e.message, e)
            // 返回已转写的部分（有部分成功也比全失败好），收集有效结果
            val partialAll = java.util.ArrayList<FileTransSegment>()
            val failedList = java.util.ArrayList<Int>()
            var pTotalMs = 0L
            var pOff = 0
            for (i in 0 until total) {
                val r = segmentResults[i]
                // Same rules as the main merge: a missing or failed slot is listed as failed and
                // takes one speaker id.
                if (r == null || r.failed) { failedList.add(i); pOff++; continue }
                for (s in r.segments) {
                    val absStart = s.startMs + segments[i].startMs
                    val absEnd = s.endMs + segments[i].startMs
                    if (absEnd > pTotalMs) pTotalMs = absEnd
                    partialAll.add(FileTransSegment(s.text, s.speakerId + pOff, absStart, absEnd))
                }
                pOff += r.maxSpeakerInSeg + 1
            }
            partialAll.sortBy { it.startMs }
            // Any recovered text is returned as a success with its failed indices; the original
            // exception is returned only when nothing was recovered.
            return if (partialAll.isNotEmpty()) {
                Result.success(SegmentedTranscribeResult(partialAll, pTotalMs, failedList))
            } else {
                Result.failure(e)
            }
        }
    }

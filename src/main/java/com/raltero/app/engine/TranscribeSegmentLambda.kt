/*
 * Runs one audio segment through upload, transcription submit, backend polling and result parsing,
 * and stores the outcome in slot i of the shared perSeg array. The semaphore limits how many
 * segments run this pipeline at the same time. Each instance writes only perSeg[i], so instances
 * with distinct indexes do not overwrite each other's results. Progress goes to onProgress as a
 * 1-based segment number, the total, a fraction and a status text. Failures are recorded as
 * SegmentProcessResult(failed = true) rather than thrown to the caller.
 */
package com.raltero.app.engine

import android.util.Log
import com.raltero.app.engine.XingchenFileTransEngine.SegmentProcessResult
import com.raltero.app.engine.backend.ApiClient
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class TranscribeSegmentLambda(
    private val semaphore: Semaphore,
    private val i: Int,
    private val onProgress: (Int, Int, Float, String) -> Unit,
    private val totalSegs: Int,
    private val backend: ApiClient,
    private val seg: AudioSegment,
    private val perSeg: Array<SegmentProcessResult?>,
    private val engine: XingchenFileTransEngine,
    private val hotwords: List<String>?
) {

    /**
     * 对单段音频执行「上传 → 提交转写 → 后端轮询 → 解析结果」流水线。
     */
    suspend fun invoke() {
        // withPermit is inline, so the early returns below exit invoke itself. The permit is still
        // released on those paths, on normal completion and after the catch.
        semaphore.withPermit {
            // i is the 0-based slot in perSeg, and segNum is the number shown to the user; for
            // example, i = 2 with totalSegs = 5 reports "3/5".
            val segNum = i + 1
            try {
                val segStartMs = System.currentTimeMillis()
                // Step 1: 通过后端上传音频
                onProgress(segNum, totalSegs, 0f, "正在上传第 $segNum/$totalSegs 段...")

                val uploadStartMs = System.currentTimeMillis()
                // The upload callback forwards each fraction unchanged, so this segment's bar
                // moves within 0..1 while its file is sent.
                val uploadResp = backend.uploadFileWithProgress(
                    "/api/xingchen/file-upload",
                    seg.file,
                    onProgress = { pct ->
                        // Fraction in 0..1, as the upload reports it.
                        onProgress.invoke(segNum, totalSegs, pct,
                            "正在上传第 $segNum/$totalSegs 段...")
                    }
                )
                if (uploadResp.isFailure) {
                    Log.e("XingchenFileTrans", "Segment $segNum upload failed: ${uploadResp.exceptionOrNull()?.message}")
                    perSeg[i] = SegmentProcessResult(failed = true)
                    return
                }
                // A response body that is not a Map throws here, and the catch at the end turns
                // that into a failed segment.
                val uploadResult = uploadResp.getOrThrow() as Map<*, *>
                // A missing or non-string publicUrl falls back to "", and that empty value is
                // rejected just below.
                val publicUrl = uploadResult["publicUrl"] as? String ?: ""
                if (publicUrl.isEmpty()) {
                    Log.e("XingchenFileTrans", "Segment $segNum: no publicUrl returned")
                    perSeg[i] = SegmentProcessResult(failed = true)
                    return
                }
                Log.i("ZYT_PERF", "seg $segNum upload elapsed=${System.currentTimeMillis() - uploadStartMs}ms")

                // Step 2: 提交转写任务
                onProgress.invoke(segNum, totalSegs, 1f, "正在提交第 $segNum/$totalSegs 段...")

                val callbackUrl = "http://backend.example/api/xingchen/transcribe-callback"
                val submitStartMs = System.currentTimeMillis()
                val submitResp = engine.submitTranscription(publicUrl, callbackUrl, seg.sampleRate, seg.channelCount, hotwords)
                Log.i("ZYT_PERF", "seg $segNum submit elapsed=${System.currentTimeMillis() - submitStartMs}ms")
                if (submitResp.isFailure) {
                    Log.e("XingchenFileTrans", "Segment $segNum submit failed: ${submitResp.exceptionOrNull()?.message}")
                    perSeg[i] = SegmentProcessResult(failed = true)
                    return
                }
                // A null effectiveRequestId becomes "", so both null and blank ids take the
                // failure path below.
                val requestId = submitResp.getOrThrow().effectiveRequestId ?: ""

                if (requestId.isBlank()) {
                    Log.e("XingchenFileTrans", "Segment $segNum: empty requestId")
                    perSeg[i] = SegmentProcessResult(failed = true)
                    return
                }

                // Step 3: 通过后端轮询转写结果
                onProgress.invoke(segNum, totalSegs, 1f, "正在转写第 $segNum/$totalSegs 段...")

                val pollStartMs = System.currentTimeMillis()
                // The status callback shows a queue message only for "pending"; every other status
                // shows the processing message.
                val pollResp = engine.pollViaBackend(requestId, backend) { status ->
                    val displayStatus = if ("pending" == status) "排队等待中..." else "识别中，说话人分离处理中..."
                    onProgress.invoke(segNum, totalSegs, 1f, displayStatus)
                }
                if (pollResp.isFailure) {
                    Log.e("XingchenFileTrans", "Segment $segNum poll failed: ${pollResp.exceptionOrNull()?.message}")
                    perSeg[i] = SegmentProcessResult(failed = true)
                    return
                }
                val resultData = pollResp.getOrThrow() as Map<*, *>
                Log.i("ZYT_PERF", "seg $segNum poll elapsed=${System.currentTimeMillis() - pollStartMs}ms")

                val transResult = engine.parseResult(resultData)

                // 计算本段说话人数
                var segSpeakerMax = 0
                // The maximum starts at 0, so an empty list or only non-positive ids gives 0; for
                // example, speakerIds 0, 2, 1 give 2.
                for (s in transResult.segments) {
                    if (s.speakerId > segSpeakerMax) segSpeakerMax = s.speakerId
                }

                // The slot is filled only after parsing succeeds, so a throw in parseResult leaves
                // the catch to record the failure instead.
                perSeg[i] = SegmentProcessResult(
                    failed = false,
                    segments = transResult.segments,
                    maxSpeakerInSeg = segSpeakerMax
                )

                val segElapsedMs = System.currentTimeMillis() - segStartMs
                Log.i("ZYT_PERF", "seg $segNum total elapsed=${segElapsedMs}ms sentences=${transResult.segments.size}")

                onProgress.invoke(segNum, totalSegs, 1f, "第 $segNum/$totalSegs 段完成")
            } catch (e: Exception) {
                // The exception is logged and not rethrown, so this segment is marked failed and
                // the caller still gets a normal return.
                Log.e("XingchenFileTrans", "Segment $segNum exception: ${e.message}", e)
                perSeg[i] = SegmentProcessResult(failed = true)
            }
        }
    }
}

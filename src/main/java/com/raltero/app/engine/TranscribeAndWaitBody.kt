package com.raltero.app.engine

import android.util.Log
import com.raltero.app.engine.XingchenFileTransEngine.FileTransResult
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

/**
 * 提交星辰文件转写任务并轮询等待完成，完成后解析为 [FileTransResult]。
 *
 * @param fileLink    待转写文件的 URL
 * @param sampleRate  采样率
 * @param numChannels 声道数
 * @param hotwords    热词列表
 * @return 转写结果；失败时包含对应异常
 */
suspend fun XingchenFileTransEngine.transcribeAndWaitBody(
    onProgress: (phaseMsg: String) -> Unit,
    fileLink: String,
    sampleRate: Int,
    numChannels: Int,
    hotwords: List<String>
): Result<FileTransResult> {
    // Exceptions thrown by any step below, other than cancellation, are logged and returned as a
    // failure instead of propagating.
    return try {
        onProgress("正在提交转写任务（直连星辰）...")
        val submitResult = submitTranscription(
            fileUrl = fileLink,
            callbackUrl = "http://api.example/api/xingchen/transcribe-callback",
            sampleRate = sampleRate,
            numChannels = numChannels,
            hotwords = hotwords
        )

        // A failed submit returns its own exception directly, skipping the error log in the catch
        // block.
        val submit = submitResult.getOrElse {
            return Result.failure(it)
        }

        // A null request id becomes an empty string, so the blank check rejects both cases.
        val taskId = submit.effectiveRequestId ?: ""

        if (taskId.isBlank()) {
            return Result.failure(Exception("星辰提交未返回 requestId"))
        }
        onProgress("正在等待转写完成（星辰处理中）...")
        // 2. 轮询等待结果
        val pollResult = pollViaBackend(taskId, null, onProgress)
        // A polling failure is returned unchanged, and parsing is never reached.
        val rawResult = pollResult.getOrElse {
            return Result.failure(it)
        }
        // 3. 解析结果
        onProgress("转写完成，正在解析结果...")
        val transResult = parseResult(rawResult)
        Log.i("XingchenFileTrans", "File transcription completed: ${transResult.segments.size} segments, ${transResult.durationMs}ms")
        Result.success(transResult)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("XingchenFileTrans", "Transcribe and wait error: ${e.message}", e)
        Result.failure(e)
    }
}

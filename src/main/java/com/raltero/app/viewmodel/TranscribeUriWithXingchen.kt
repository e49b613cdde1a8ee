/*
 * Transcribes one audio Uri through the Xingchen cloud service. It first measures the file size
 * and hands files larger than 40 MiB to the segmented path. Otherwise it uploads the file and
 * probes the first audio track for its sample rate and channel count. It then submits the job with
 * the hotword names, waits for the result, and passes the returned segments to
 * processTranscribedSegments. Each failure or empty result ends in onCloudAbort followed by a
 * return, and uiState is updated as each stage begins.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.raltero.app.engine.FormatInfo
import com.raltero.app.engine.DocumentExtractor
import com.raltero.app.engine.isDirectSupported
import com.raltero.app.engine.MediaUtils
import com.raltero.app.engine.XingchenFileTransEngine
import hotword.HotwordLibraryHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * 星辰 API 直连转写。
 */
internal suspend fun AudioImportViewModel.transcribeUriWithXingchen(app: Application, uri: Uri) {
    // 1. 上传音频
    AudioImportViewModel.uiStateFlow.update { it.copy(
        step = AudioImportStep.TRANSCRIBING,
        transcribePhase = "uploading",
        transcribeMessage = "正在上传音频文件..."
    ) }

    // 检查文件大小 → 超过 40MB 走分段转写
    var fileSize = 0L
    // Local file paths use File.length, while other schemes ask the content provider for
    // OpenableColumns.SIZE. Any exception leaves fileSize at 0, so a file of unknown size always
    // takes the direct upload path.
    try {
        if (uri.scheme == "file") {
            val path = uri.path
            fileSize = if (path != null) File(path).length() else 0L
        } else {
            app.contentResolver.query(uri, null, null, null, null)?.use { qc ->
                if (qc.moveToFirst()) {
                    val szIdx = qc.getColumnIndex(OpenableColumns.SIZE)
                    // The column index is -1 when the provider has no SIZE column, and fileSize
                    // then stays 0.
                    if (szIdx >= 0) fileSize = qc.getLong(szIdx)
                }
            }
        }
    } catch (_: Exception) { /* ignore */ }
    // The limit is 40 × 1024 × 1024 = 41,943,040 bytes. Because the comparison is strict, a file
    // of exactly this size is still uploaded directly.
    val maxDirectFileSize = 40L * 1024 * 1024
    if (fileSize > maxDirectFileSize) {
        AppLogger.log("Audio size=${fileSize}B > ${maxDirectFileSize}B, use segmented transcription")
        processAudioUriWithXingchenSegmented(app, uri, fileSize)
        return
    }

    // The upload runs on the IO dispatcher. On success its value is a public URL, which later
    // becomes the engine's audioId.
    val uploadResult = withContext(Dispatchers.IO) {
        uploadAudioForXingchen(app, uri)
    }

    if (uploadResult.isFailure) {
        val msg = uploadResult.exceptionOrNull()?.message ?: "未知错误"
        AppLogger.log("Upload failed: $msg")
        onCloudAbort("音频上传失败：$msg")
        return
    }

    val publicUrl = uploadResult.getOrThrow()
    AppLogger.log("Audio uploaded: publicUrl=$publicUrl")

    // 2. 调用星辰 API
    AudioImportViewModel.uiStateFlow.update { it.copy(
        transcribeMessage = "正在云端转写（含话者分离）...",
        transcribePhase = "transcribing"
    ) }

    // If createFromConfig returns null, `!!` throws NullPointerException, which leaves this
    // function without any uiState update here.
    val engine = XingchenFileTransEngine.createFromConfig()!!

    // 探针：用 MediaExtractor 获取真实格式信息
    var formatInfo: FormatInfo? = null
    try {
        val ex = MediaExtractor()
        try {
            // The use block closes the descriptor once setDataSource returns. opened is null only
            // when openFileDescriptor yields null.
            val opened = app.contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
                ex.setDataSource(pfd.fileDescriptor)
            }
            // 无法打开文件时不探测音轨
            if (opened != null) {
                // Only the first track whose MIME starts with "audio/" is used; break skips any
                // later tracks.
                for (ti in 0 until ex.trackCount) {
                    val fmt = ex.getTrackFormat(ti)
                    val mime = fmt.getString(MediaFormat.KEY_MIME) ?: ""
                    if (mime.startsWith("audio/")) {
                        val sr = MediaUtils.getSampleRateOrZero(fmt)
                        val ch = MediaUtils.getChannelCount(fmt)
                        val durUs = MediaUtils.getDurationUs(fmt)
                        formatInfo = FormatInfo(mime, sr, ch, durUs / 1000, DocumentExtractor.isDirectSupported(fmt))
                        break
                    }
                }
            }
        } finally {
            try { ex.release() } catch (_: Exception) { /* intentionally ignored */ }
        }
    } catch (e: Exception) {
        Log.w("AudioSplitter", "probeFormat error: ${e.message}")
    }

    // When probing fails or finds no audio track, the request falls back to 16000 Hz mono.
    val sampleRate = formatInfo?.sampleRate ?: 16000
    val numChannels = formatInfo?.channelCount ?: 1
    val mime = formatInfo?.mime

    AppLogger.log("Xingchen direct transcription: sampleRate=$sampleRate, numChannels=$numChannels, mime=$mime")

    val names = HotwordLibraryHolder.hotwords.value
    val transResult = engine.transcribeAndWait(
        audioId = publicUrl,
        sampleRate = sampleRate,
        numChannels = numChannels,
        hotwords = names,
        callback = { status -> AppLogger.log("Xingchen task status: $status") }
    )

    if (transResult.isFailure) {
        val msg = transResult.exceptionOrNull()?.message ?: "未知错误"
        AppLogger.log("Xingchen transcription failed: $msg")
        onCloudAbort("转写失败：$msg")
        return
    }

    val data = transResult.getOrThrow()
    val segments = XingchenFileTransEngine.toTranscriptSegments(data)
    AppLogger.log("Xingchen transcription done: ${segments.size} segments")

    // Xingchen returned 0 segments: fall back to local transcription.
    if (segments.isEmpty()) {
        AppLogger.log("Xingchen returned 0 segments (success but empty), falling back to local transcription")
        AudioImportViewModel.uiStateFlow.update { it.copy(
            transcribeMessage = "云端转写未检测到语音内容"
        ) }
        onCloudAbort("云端转写未检测到语音内容")
        return
    }

    // The total duration comes from the service result, not from the local probe.
    processTranscribedSegments(data.durationMs.toLong(), uri.toString(), segments)
}

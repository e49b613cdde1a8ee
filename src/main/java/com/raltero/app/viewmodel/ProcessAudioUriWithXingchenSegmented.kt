package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import com.raltero.app.engine.AudioSegment
import com.raltero.app.engine.AudioSplitter
import com.raltero.app.engine.XingchenFileTransEngine
import com.raltero.app.engine.transcribeSegmentsSuspend
import hotword.HotwordLibraryHolder
import kotlinx.coroutines.flow.update

/**
 * 星辰分段转写：a file too large for one upload is split in 10-minute segments (splitAudioUri), its segments are transcribed
 * in the cloud and merged on one time line; a failure goes to onCloudAbort as the direct path does.
 */
internal suspend fun AudioImportViewModel.processAudioUriWithXingchenSegmented(app: Application, uri: Uri, fileSize: Long) {
    val splitter = AudioSplitter(app)
    try {
        val split = splitAudioUri(splitter, uri, fileSize)
            .getOrElse { onCloudAbort("音频切分失败：${it.message}"); return }
        val engine = XingchenFileTransEngine.createFromConfig()!!
        val result = engine.transcribeSegmentsSuspend(split.segments.filterIsInstance<AudioSegment>(), { done, total, _, message ->
            AudioImportViewModel.uiStateFlow.update { it.copy(transcribePhase = "transcribing", transcribeProgress = done,
                transcribeTotal = total, transcribeMessage = message) }
        }, HotwordLibraryHolder.hotwords.value).getOrElse { onCloudAbort("转写失败：${it.message}"); return }
        val segments = XingchenFileTransEngine.toTranscriptSegments(XingchenFileTransEngine.FileTransResult(result.mergedSegments))
        if (segments.isEmpty()) {
            onCloudAbort("云端转写未检测到语音内容")
            return
        }
        processTranscribedSegments(split.totalDurationMs, uri.toString(), segments)
    } finally {
        splitter.cleanupSegments()
    }
}

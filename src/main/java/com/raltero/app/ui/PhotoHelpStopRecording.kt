/*
 * Ends a recording: stops and releases the MediaRecorder in recorderState, clears the recording
 * flags, then keeps or deletes the file. A clip is appended only if stop succeeded, at least 500
 * ms have passed since recordStartState, a path is set and fewer than three clips are stored. It
 * is saved with that elapsed time as its duration and empty text. The path and elapsed states are
 * reset last, whichever branch ran.
 */
package com.raltero.app.ui

import android.media.MediaRecorder
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.AudioNote
import com.raltero.app.viewmodel.PhotoHelpViewModel
import java.io.File
import java.util.UUID

/**
 * 停止录音：时长足够时生成 AudioNote 加入清单，否则删除录音文件。
 */
internal class PhotoHelpStopRecording(
    private val viewModel: PhotoHelpViewModel,
    private val recorderState: MutableState<MediaRecorder?>,
    private val recordStartState: MutableState<Long>,
    private val lastAudioPathState: MutableState<String?>,
    private val isRecordingState: MutableState<Boolean>,
    private val recordElapsedState: MutableState<Long>
) : () -> Unit {

    override operator fun invoke() {
        val recorder = recorderState.value
        // With no recorder there is nothing to stop, and no state is changed.
        if (recorder == null) return
        // For example, a start of 10 000 and a current time of 10 420 give 420 ms, under 500, so
        // the file is deleted.
        val elapsed = System.currentTimeMillis() - recordStartState.value
        val path = lastAudioPathState.value
        // A stop failure is noted rather than thrown so that release and the state reset below still run.
        var stopped = true
        try {
            recorder.stop()
        } catch (_: Exception) {
            stopped = false
        }
        try {
            recorder.release()
        } catch (_: Exception) {
        }
        recorderState.value = null
        isRecordingState.value = false

        // 小于 0.5 秒视为误触，丢弃
        if (stopped && elapsed >= 500 && path != null) {
            val currentClips = viewModel.audioClips.value
            // With three clips already stored, the new file is deleted and an error is set, while
            // the list stays unchanged.
            if (currentClips.size >= 3) {
                try {
                    File(path).delete()
                } catch (_: Exception) {
                }
                viewModel.errorMessage.value = "最多支持 3 段现场录音"
            } else {
                viewModel.audioClips.value = currentClips + AudioNote(
                    UUID.randomUUID().toString(),
                    path,
                    elapsed,
                    ""
                )
                viewModel.errorMessage.value = null
            }
        } else {
            // 丢弃录音文件
            try {
                File(path ?: "").delete()
            } catch (_: Exception) {
            }
        }
        lastAudioPathState.value = null
        recordElapsedState.value = 0L
    }
}

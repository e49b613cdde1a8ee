/*
 * Starts a microphone recording into an AAC/MPEG-4 file in the activity cache directory and
 * publishes the recorder, start time, elapsed counter and file path through Compose state. It
 * returns early while the recording flag is set or once three audio notes exist. If setup fails,
 * it releases the recorder, clears the recorder state and deletes the file.
 */
package com.raltero.app.ui

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioNote
import java.io.File

/** Start audio recording into the cache directory, unless already recording or at the note limit. */
internal class StartRecordingAction(
    private val context: Context,
    private val isRecordingState: MutableState<Boolean>,
    private val audioNotesState: State<List<AudioNote>>,
    private val recorderState: MutableState<MediaRecorder?>,
    private val recordStartState: MutableState<Long>,
    private val recordElapsedState: MutableState<Long>,
    private val lastAudioPathState: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        if (isRecordingState.value) return
        // With three or more notes it returns before any file or recorder is created.
        if (audioNotesState.value.size >= 3) {
            Log.w("PhotoHelp", "Audio note limit reached")
            return
        }
        // The context must be a ComponentActivity, and this cast sits outside the try.
        val dir = (context as ComponentActivity).cacheDir
        // The millisecond timestamp gives each recording its own file name.
        val f = File(dir, "photo_help_audio_${System.currentTimeMillis()}.m4a")
        val r = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else { @Suppress("DEPRECATION") MediaRecorder() }
        try {
            // MediaRecorder needs source, format, encoder and output file set in this order before
            // prepare.
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setAudioSamplingRate(44100)
            r.setAudioEncodingBitRate(128000)
            r.setOutputFile(f.absolutePath)
            r.prepare(); r.start()
            // State is written only after start succeeds, so a failure leaves the recording flag
            // false.
            recorderState.value = r
            isRecordingState.value = true
            recordStartState.value = System.currentTimeMillis()
            recordElapsedState.value = 0L
            lastAudioPathState.value = f.absolutePath
        } catch (e: Exception) {
            Log.e("PhotoHelp", "Recorder start failed: ${e.message}")
            // Release errors are ignored so that cleanup still deletes the partial file.
            try { r.release() } catch (_: Exception) {}
            recorderState.value = null
            f.delete()
        }
    }
}

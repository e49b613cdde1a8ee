/*
 * Toggles playback of one review segment. If that segment is already playing, it stops it.
 * Otherwise it starts a new MediaPlayer over the segment widened by 2 s on each side. Times are
 * converted through AudioPipeline.mapToSourceMs when the state holds a time mapping. The chosen
 * uri, start and end are handed to AudioPreparedListener, which acts only after prepareAsync
 * finishes. Failures are written to errorMessage in the shared uiStateFlow.
 */
package com.raltero.app.ui

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import com.raltero.app.engine.AudioPipeline
import com.raltero.app.viewmodel.AudioCompletionListener
import com.raltero.app.viewmodel.AudioErrorListener
import com.raltero.app.viewmodel.AudioImportViewModel
import com.raltero.app.viewmodel.AudioPreparedListener

// Plays the segment with 2 s of context on each side, or stops it if it is already playing.
internal class ReviewStepToggleSegmentLambda(
    private val viewModel: AudioImportViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val i = index
        val cur = AudioImportViewModel.uiStateFlow.value
        // The index is fixed when the handler is created, so it can point past a list that has
        // since shrunk. An out-of-range index does nothing.
        if (i < 0 || i >= cur.segments.size) return
        // Both checks must hold: the index matches and playback is active. A paused or finished
        // segment with the same index therefore starts again.
        if (cur.playingSegmentIndex == i && cur.isSegmentPlaying) {
            viewModel.stopPlayback()
        } else {
            val seg = cur.segments[i]
            val latest = AudioImportViewModel.uiStateFlow.value
            // The processed audio is preferred, and the original uri is used only when
            // processedAudioUri is null.
            val sourceUri = latest.processedAudioUri ?: latest.audioUri
            // For example, a segment at 1500–4000 ms becomes 0–6000 ms. The start is clamped at
            // zero, but the end is not limited to the audio length.
            val segStartMs = (seg.startMs - 2000L).coerceAtLeast(0L)
            val segEndMs = seg.endMs + 2000L
            val mapping = latest.timeMapping
            val segPlaybackTriple = if (!mapping.isEmpty()) {
                val mode = latest.timeMappingMode
                Triple(
                    sourceUri,
                    AudioPipeline.mapToSourceMs(segStartMs, mode, mapping),
                    AudioPipeline.mapToSourceMs(segEndMs, mode, mapping)
                )
            } else {
                Triple(sourceUri, segStartMs, segEndMs)
            }
            val resolvedUri = segPlaybackTriple.first
            if (resolvedUri.isBlank()) {
                // Retries until the state was not replaced between the read and the write, so an
                // update from another writer is not overwritten.
                do {
                    val prev = AudioImportViewModel.uiStateFlow.value
                } while (!AudioImportViewModel.uiStateFlow.compareAndSet(
                        prev,
                        prev.copy(errorMessage = "音频文件不可用")
                    )
                )
            } else {
                // Any current player is stopped before a new one is built.
                viewModel.stopPlayback()
                var created: MediaPlayer? = null
                try {
                    // created keeps a reference as soon as the player exists, so the catch block
                    // can release it even if setDataSource or a later call throws.
                    val player = MediaPlayer().also { created = it }
                    player.setDataSource(viewModel.appContext(), Uri.parse(resolvedUri))
                    val attributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                    player.setAudioAttributes(attributes)
                    player.setOnPreparedListener(AudioPreparedListener(segPlaybackTriple, viewModel, i))
                    player.setOnCompletionListener(AudioCompletionListener(viewModel))
                    player.setOnErrorListener(AudioErrorListener())
                    // prepareAsync returns at once. Seeking and starting are left to
                    // AudioPreparedListener once preparation completes.
                    player.prepareAsync()
                    // The player is stored on the view model so that a later stopPlayback can
                    // reach it.
                    viewModel.mediaPlayer = player
                } catch (e: Exception) {
                    Log.e("AudioImportVM", "toggleSegmentPlayback error: ${e.message}", e)
                    created?.release()
                    do {
                        val prev = AudioImportViewModel.uiStateFlow.value
                    } while (!AudioImportViewModel.uiStateFlow.compareAndSet(
                            prev,
                            prev.copy(errorMessage = "无法播放音频${e.message ?: ""}")
                        )
                    )
                }
            }
        }
    }
}

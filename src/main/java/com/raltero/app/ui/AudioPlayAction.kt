/*
 * Toggles playback of one message's segment within the shared session recording. If this message
 * is already playing, it stops and resets the shared player and clears the two Compose states;
 * otherwise it reloads the player with the audio URI and prepares it asynchronously. When
 * preparation finishes, it seeks to two seconds before the segment, starts playback, and schedules
 * SegmentEndStop on the main looper. The playingMsgIndex state (-1 when nothing plays) and
 * isAudioPlaying are shared with the UI and the completion listener.
 */
package com.raltero.app.ui

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.data.Message

internal class AudioPlayAction(
    private val isThisPlaying: Boolean,
    private val audioPlayer: MediaPlayer,
    private val context: Context,
    private val audioUri: String,
    private val playingMsgIndex: MutableState<Int>,
    private val isAudioPlaying: MutableState<Boolean>,
    private val msg: Message,
    private val idx: Int
) : () -> Unit {
    override fun invoke() {
        try {
            if (isThisPlaying) {
                // Stop this message's audio
                if (audioPlayer.isPlaying) {
                    audioPlayer.stop()
                }
                // reset() runs even when the player is not playing, so the player returns to idle
                // whatever state it was in.
                audioPlayer.reset()
                playingMsgIndex.value = -1
                isAudioPlaying.value = false
            } else {
                // Stop any currently playing audio
                if (audioPlayer.isPlaying) {
                    audioPlayer.stop()
                }
                audioPlayer.reset()

                // Set data source - use context for content:// URIs
                val uri = Uri.parse(audioUri)
                // setDataSource requires the idle state, which is why reset() must come before it.
                audioPlayer.setDataSource(context, uri)

                // The listener is set before prepareAsync, and the playing flags are raised only
                // once preparation completes.
                audioPlayer.setOnPreparedListener { mp ->
                    startSegmentPlayback(msg, idx, playingMsgIndex, isAudioPlaying, mp)
                }

                audioPlayer.setOnCompletionListener(
                    MediaCompletionListener(playingMsgIndex, isAudioPlaying)
                )

                audioPlayer.prepareAsync()
            }
        } catch (e: Exception) {
            // Any failure, such as a bad URI or an illegal player state, leaves the UI showing
            // that nothing is playing.
            android.util.Log.e("ReportScreen", "Audio play failed: ${e.message}")
            playingMsgIndex.value = -1
            isAudioPlaying.value = false
        }
    }

    private fun startSegmentPlayback(
        msg: Message,
        idx: Int,
        playingMsgIndex: MutableState<Int>,
        isAudioPlaying: MutableState<Boolean>,
        mp: MediaPlayer
    ) {
        val preRollMs = 2000L  // Start 2s before the segment
        // For example, startMs 1500 gives max(0, -500) = 0, and startMs 5000 gives 3000.
        val startMs = maxOf(0L, msg.startMs - preRollMs).toInt()
        mp.seekTo(startMs)
        mp.start()
        playingMsgIndex.value = idx
        isAudioPlaying.value = true
        // Segment end plus the same padding, capped at the track duration
        val endMs = (msg.endMs + preRollMs).coerceAtMost(mp.duration.toLong())
        val stopHandler = android.os.Handler(android.os.Looper.getMainLooper())
        // For example, endMs 9000 on a 10000 ms track gives 11000, capped to 10000; the first
        // check runs 100 ms later and receives the same handler.
        stopHandler.postDelayed(SegmentEndStop(mp, endMs, stopHandler, playingMsgIndex, isAudioPlaying), 100L)
    }

    companion object {
        /**
         * Sets both states back to their idle values and leaves the player itself untouched.
         */
        fun onPlaybackCompleted(
            player: MediaPlayer,
            playingMsgIndex: MutableState<Int>,
            isAudioPlaying: MutableState<Boolean>
        ) {
            resetPlaybackState(playingMsgIndex, isAudioPlaying, player)
        }

        private fun resetPlaybackState(
            playingMsgIndex: MutableState<Int>,
            isAudioPlaying: MutableState<Boolean>,
            player: MediaPlayer
        ) {
            playingMsgIndex.value = -1
            isAudioPlaying.value = false
        }
    }
}

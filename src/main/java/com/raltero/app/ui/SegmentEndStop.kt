package com.raltero.app.ui

import android.media.MediaPlayer
import android.os.Handler
import androidx.compose.runtime.MutableState

/**
 * Written from its one call in AudioPlayAction:
 * checks every 100 ms while the player plays and, once the segment's end is reached, pauses it and
 * marks no message as playing.
 */
internal class SegmentEndStop(
    private val player: MediaPlayer,
    private val endMs: Long,
    private val handler: Handler,
    private val playingMsgIndex: MutableState<Int>,
    private val isAudioPlaying: MutableState<Boolean>,
) : Runnable {
    override fun run() {
        if (!player.isPlaying) return
        if (player.currentPosition >= endMs) {
            player.pause()
            playingMsgIndex.value = -1
            isAudioPlaying.value = false
        } else {
            handler.postDelayed(this, 100L)
        }
    }
}

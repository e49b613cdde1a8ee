/*
 * Toggles playback of one audio note with a MediaPlayer kept in a companion object, so a single
 * reference is shared by every instance of this action. playingAudioIdState marks the playing
 * note: clicking it again releases the player, while clicking another note prepares and starts a
 * new player.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.AudioNote

/**
 * 播放/停止音频的点击动作。
 */
internal class PhotoHelpPlayButtonAction(
    private val note: AudioNote,
    private val playingAudioIdState: MutableState<String?>
) : () -> Unit {

    private companion object {
        var player: android.media.MediaPlayer? = null
    }

    override operator fun invoke() {
        val noteId = note.id
        val path = note.filePath
        if (playingAudioIdState.value == noteId) {
            try {
                player?.release() // 停止播放
                player = null
            } catch (_: Exception) { }
            playingAudioIdState.value = null
        } else {
            val mp = android.media.MediaPlayer()
            try {
                mp.setDataSource(path)
                mp.setOnCompletionListener {
                    playingAudioIdState.value = null
                    // The identity check keeps a finished player from clearing a reference that a
                    // newer player has already replaced.
                    if (player === it) player = null
                    it.release()
                }
                mp.prepare()
                mp.start()
                player = mp
                playingAudioIdState.value = noteId
            } catch (e: Exception) {
                android.util.Log.d("PhotoHelp", "playAudio failed: ${e.message}")
                mp.release()
            }
        }
    }
}

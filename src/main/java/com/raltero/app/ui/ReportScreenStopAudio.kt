/*
 * Closes the original records view and resets audio playback, keeping the UI state in step with
 * the player.
 */
package com.raltero.app.ui

/** 关闭原始记录并停止音频播放 */
internal class ReportScreenStopAudio(
    private val audioPlayer: android.media.MediaPlayer,
    private val showOriginalRecords: androidx.compose.runtime.MutableState<Boolean>,
    private val playingMsgIndex: androidx.compose.runtime.MutableState<Int>,
    private val isAudioPlaying: androidx.compose.runtime.MutableState<Boolean>,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        showOriginalRecords.value = false
        // stop() runs only while playing, but reset() always runs, so the player is returned to
        // its idle state either way.
        if (audioPlayer.isPlaying) audioPlayer.stop()
        audioPlayer.reset()
        // These state changes come after the player reset, so the UI shows nothing playing.
        playingMsgIndex.value = -1
        isAudioPlaying.value = false
    }
}

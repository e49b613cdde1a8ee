/*
 * Toggles playback of a voiceprint's sample clip on a shared MediaPlayer and keeps isPlaying in
 * step with it. Starting resets and prepares the player from the sample path, seeks to the start
 * offset, and arms both a completion listener and a main-thread auto-stop timer. isPlaying is set
 * false on a user stop, on completion, by the timer's stop path and after a failed start.
 */
package com.raltero.app.ui

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableState
import com.raltero.app.data.VoiceprintInfo

/**
 * 未标注声纹卡片处理器 - 处理播放逻辑和状态管理
 */
internal class UnlabeledVoiceprintCardPlaybackAction(
    private val mediaPlayer: MediaPlayer,
    private val context: Context,
    private val voiceprint: VoiceprintInfo,
    private val isPlaying: MutableState<Boolean>
) : () -> Unit {
    
    /**
     * 处理播放按钮点击
     */
    override operator fun invoke() {
        try {
            if (isPlaying.value) {
                // 停止播放
                mediaPlayer.stop()
                // Resetting after stop returns the player to idle, so the next start can call
                // setDataSource again.
                mediaPlayer.reset()
                isPlaying.value = false
            } else {
                // 开始播放
                autoStopHandler.removeCallbacksAndMessages(mediaPlayer)
                // Reset puts the player in the idle state whatever it was doing before, which
                // setDataSource requires.
                mediaPlayer.reset()
                // prepare is synchronous, so a bad path or unreadable file throws here and goes to
                // the catch below.
                mediaPlayer.setDataSource(context, Uri.parse(voiceprint.sampleAudioPath))
                mediaPlayer.prepare()
                
                // 设置播放位置
                if (voiceprint.sampleAudioStartMs > 0) {
                    // The seek is skipped for a start of 0 or below; the Long offset is narrowed
                    // to Int milliseconds.
                    mediaPlayer.seekTo(voiceprint.sampleAudioStartMs.toInt())
                }
                
                // 计算播放时长并设置自动停止
                val endMs = voiceprint.sampleAudioEndMs.toInt()
                
                // When the clip plays through to its natural end, this listener clears isPlaying.
                mediaPlayer.setOnCompletionListener { player ->
                    UnlabeledVoiceprintCardPlaybackAction.onPlaybackComplete(player, isPlaying)
                }
                
                // 设置自动停止定时器
                if (endMs > voiceprint.sampleAudioStartMs.toInt()) {
                    val handler = autoStopHandler
                    // Example: start 1500 and end 4000 give a duration of 2500, so the stop runs
                    // 2500 ms after now. The player is the token, so the
                    // removeCallbacksAndMessages call at the next start cancels this timer.
                    val duration = endMs - voiceprint.sampleAudioStartMs.toInt()
                    handler.postAtTime(
                        { stopAfterDelay(mediaPlayer, isPlaying) },
                        mediaPlayer,
                        SystemClock.uptimeMillis() + duration.toLong()
                    )
                }
                
                mediaPlayer.start()
                isPlaying.value = true
            }
        } catch (e: Exception) {
            // Any failure in either branch is logged, and isPlaying is forced false so the button
            // shows play again.
            Log.e("VoiceprintManage", "Playback failed: ${e.message}")
            isPlaying.value = false
        }
    }
    
    companion object {
        /**
         * One main-looper handler is shared by every instance. Callbacks are tagged with their
         * player, so cancelling affects only that player's timer.
         */
        private val autoStopHandler = Handler(Looper.getMainLooper())

        /**
         * 播放完成回调
         */
        private fun onPlaybackComplete(mediaPlayer: MediaPlayer, isPlaying: MutableState<Boolean>) {
            isPlaying.value = false
        }
        
        /**
         * 在指定时间后停止播放
         */
        private fun stopAfterDelay(mediaPlayer: MediaPlayer, isPlaying: MutableState<Boolean>) {
            // This check makes the timer do nothing if the user already stopped. Exceptions from
            // stop or reset are swallowed, and isPlaying then stays as it was.
            if (isPlaying.value) {
                try {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.stop()
                    }
                    mediaPlayer.reset()
                    isPlaying.value = false
                } catch (e: Exception) {
                    // Ignore
                }
            }
        }
    }
}

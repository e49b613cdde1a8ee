/*
 * Supplies the cleanup step for a DisposableEffect. Each run of the effect returns a
 * CleanupHandler built from the shared MediaPlayer and the fixed argument 4.
 */
package com.raltero.app.ui

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * 未标注声纹卡片处理器 - 处理DisposableEffect资源清理
 */
internal class UnlabeledVoiceprintCardDisposableEffect(
    private val mediaPlayer: MediaPlayer
) : (DisposableEffectScope) -> DisposableEffectResult {
    
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return CleanupHandler(mediaPlayer, 4)
    }
}

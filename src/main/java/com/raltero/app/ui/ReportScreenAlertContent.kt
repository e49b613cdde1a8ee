/*
 * Provides composable content that draws a button through a Material3 call. The button's action is
 * a ReportScreenStopAudio built from the same player and three state holders passed in here.
 */
package com.raltero.app.ui

/** 原始记录弹窗的关闭按钮 */
internal class ReportScreenAlertContent(
    private val audioPlayer: android.media.MediaPlayer,
    private val showOriginalRecords: androidx.compose.runtime.MutableState<Boolean>,
    private val playingMsgIndex: androidx.compose.runtime.MutableState<Int>,
    private val isAudioPlaying: androidx.compose.runtime.MutableState<Boolean>,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skip recomposition when the inputs have not changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            // When skipping, the composer must still be moved past this group so the composition
            // structure stays consistent.
            composer.skipToGroupEnd()
            return
        }
        // A new ReportScreenStopAudio is built on each composition that is not skipped, so the
        // action always acts on this instance's player and state.
        androidx.compose.material3.j_2.y(
            ReportScreenStopAudio(audioPlayer, showOriginalRecords, playingMsgIndex, isAudioPlaying),
            null, false, null, null, null, null, null, null,
            ReportScreenContent.dismissButtonContent, composer, 805306368, 510)
    }
}

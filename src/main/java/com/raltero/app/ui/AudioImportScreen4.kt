/*
 * Suspend action that returns the import flow to audio selection once a previous import has
 * finished. It reads the current state through stateDelegate. Only when that state qualifies does
 * it release the player and rewrite the shared AudioImportViewModel.uiStateFlow to cleared values.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportStep
import com.raltero.app.viewmodel.AudioImportUiState
import com.raltero.app.viewmodel.AudioImportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class AudioImportScreen4(
    private val viewModel: AudioImportViewModel,
    private val stateDelegate: State<AudioImportUiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Either condition alone triggers the reset; for example, a non-blank generatedSessionId
        // resets even when step is not DONE. If neither holds, nothing changes.
        if (stateDelegate.value.step == AudioImportStep.DONE || stateDelegate.value.generatedSessionId.isNotBlank()) {
            // The player is released before the update below clears audioUri, segments and the
            // playback fields.
            viewModel.releasePlayer()
            // 已完成或已生成会话时，回到选择音频步骤
            AudioImportViewModel.uiStateFlow.update {
                // copy keeps every field not listed here, such as enhanceOnlyMode, at its current
                // value. The listed fields return to empty or zero values, and playingSegmentIndex
                // goes to -1.
                it.copy(
                    step = AudioImportStep.SELECT_AUDIO,
                    audioUri = "",
                    transcribeProgress = 0,
                    transcribeTotal = 0,
                    transcribeMessage = "",
                    transcribePhase = "",
                    generating = false,
                    segments = emptyList(),
                    sceneName = "\u901a\u7528\u6c9f\u901a",
                    selectedSceneId = "other",
                    speakerRoles = emptyMap(),
                    speakerCount = 0,
                    audioDurationMs = 0L,
                    error = null,
                    playingSegmentIndex = -1,
                    isPlaying = false,
                    generatedSessionId = "",
                    linkInput = ""
                )
            }
        }
    }
}

/*
 * Applies a Command found in SharedEngineState.mutableResult to the view model, clearing that slot
 * first so each posted value is consumed once; values that are not a Command are left as they are.
 */
package com.raltero.app.ui

import com.raltero.app.engine.Command
import com.raltero.app.engine.SharedEngineState
import com.raltero.app.viewmodel.PracticeViewModel
import kotlinx.coroutines.delay

internal suspend fun applyPendingCommand(viewModel: PracticeViewModel) {
    (SharedEngineState.mutableResult.value as? Command)?.let { cmd ->
        SharedEngineState.mutableResult.value = null
        viewModel.setMode(cmd.mode)
        viewModel.setScene(cmd.sceneId, cmd.sceneName)
        // Pauses 300 ms after setting mode and scene, before startPractice is called.
        delay(300)
        viewModel.startPractice()
    }
}
